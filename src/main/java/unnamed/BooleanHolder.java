package unnamed;

public final class BooleanHolder implements ValueHolder {
  public final MutableValue value;

  public BooleanHolder(boolean initialValue) {
    this.value = pq1.v(initialValue);
  }

  @Override
  public final Object getValue() {
    return this;
  }
}
