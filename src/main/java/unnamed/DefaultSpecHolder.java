package unnamed;

public abstract class DefaultSpecHolder {
  public static final SpecImpl DEFAULT_SPEC =
      new SpecImpl(new CompositionLocalDefaults(11));
}
