package unnamed;

/**
 * Interface through which the implementor provides its parameters.
 */
public interface ParamsProvider {
  /**
   * Returns the parameters.
   */
  ParamsData getParams();
}
