/*
 * Holds a computed volume together with its bounding box volume, picks the value to use and flags
 * when the computed one is rejected.
 */
package de.pelvera.stuttgart.volumecalculator;

public class VolumeProvider
{
  private double  checkedVolume;
  private double  subjectVolume;
  private double  boundingBoxVolume;
  private boolean errorDetected;

  public VolumeProvider(double subjectVolume, double boundingBoxVolume)
  {
    this.subjectVolume = subjectVolume;
    this.boundingBoxVolume = boundingBoxVolume;
    // implausible volumes fall back to the bounding box volume
    if (subjectVolume < 0.0 || subjectVolume > boundingBoxVolume)
    {
      // A volume below zero or above the box cannot fit, so the box volume is used; for example,
      // 12 against a box of 10 yields 10 with the error flag set. Zero and exactly the box volume
      // are accepted.
      this.checkedVolume = boundingBoxVolume;
      this.errorDetected = true;
    }
    else
    {
      this.checkedVolume = subjectVolume;
      this.errorDetected = false;
    }
  }

  public double getSubjectVolume()
  {
    return subjectVolume;
  }

  public double getBoundingBoxVolume()
  {
    return boundingBoxVolume;
  }

  public double getCheckedVolume()
  {
    return checkedVolume;
  }

  public boolean calculationErrorDetected()
  {
    return errorDetected;
  }
}
