/*
 * Checked exception thrown by VolumeCalculator when a face is not a triangle.
 */
package de.pelvera.stuttgart.volumecalculator;

public class VolumeCalculationException
    extends
      Exception
{

  private static final long serialVersionUID = -3378105539201386810L;

}
