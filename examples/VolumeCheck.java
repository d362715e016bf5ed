import de.pelvera.stuttgart.citydoctor.datastructure.Building;
import de.pelvera.stuttgart.citydoctor.writer.CityDoctorModel;
import de.pelvera.stuttgart.featurehandler.FeatureUtils;
import de.pelvera.stuttgart.oobb.strategies.MinimalSurfaceStrategy;
import de.pelvera.stuttgart.volumecalculator.VolumeProvider;

import java.io.File;

/**
 * Loads the CityGML file named on the command line and prints, for each building, its gml id,
 * volume, oriented box volume, checked volume and error flag.
 */
public class VolumeCheck {

	public static void main(String[] args) throws Exception {
		CityDoctorModel model = CityDoctorModel.loadWithEnergyADEAndSchemaValidationOn(new File(args[0]));
		for (Building b : model.getBuildings()) {
			VolumeProvider v = FeatureUtils.getVolumeProvider(b, new MinimalSurfaceStrategy());
			System.out.printf("%s volume %.3f box %.3f checked %.3f error %b%n", b.getGmlId(),
					v.getSubjectVolume(), v.getBoundingBoxVolume(), v.getCheckedVolume(),
					v.calculationErrorDetected());
		}
	}
}
