package unnamed;

public interface DensityScope extends InteractionSourceBase {

}
