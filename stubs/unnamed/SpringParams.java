// Stand-in for AndroidX DynamicAnimation's SpringForce: a damped spring's step from one state over a time.
package unnamed;

public class SpringParams {
    public double finalPosition = Double.MAX_VALUE;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public double velocityThreshold = 0.75 * 62.5;
    public double valueThreshold = 0.75;
    public final MotionState state = new MotionState();

    /**
     * AndroidX SpringForce throws IllegalStateException here when the final position is still
     * unset (Double.MAX_VALUE); this stub does not check and computes with that value.
     */
    public MotionState updateValues(double lastValue, double lastVelocity, long timeElapsedMs) {
        double t = timeElapsedMs / 1000.0;
        double x0 = lastValue - this.finalPosition;
        double w = Math.sqrt(this.stiffness);
        double z = this.dampingRatio;
        double displacement;
        double velocity;
        if (z > 1.0) {
            double root = Math.sqrt(z * z - 1.0);
            double gammaPlus = -z * w + w * root;
            double gammaMinus = -z * w - w * root;
            double b = (gammaMinus * x0 - lastVelocity) / (gammaMinus - gammaPlus);
            double a = x0 - b;
            displacement = a * Math.exp(gammaMinus * t) + b * Math.exp(gammaPlus * t);
            velocity = a * gammaMinus * Math.exp(gammaMinus * t) + b * gammaPlus * Math.exp(gammaPlus * t);
        } else if (z == 1.0) {
            double b = lastVelocity + w * x0;
            double decay = Math.exp(-w * t);
            displacement = (x0 + b * t) * decay;
            velocity = (x0 + b * t) * decay * -w + b * decay;
        } else {
            double dampedFreq = w * Math.sqrt(1.0 - z * z);
            double sinCoeff = (z * w * x0 + lastVelocity) / dampedFreq;
            double decay = Math.exp(-z * w * t);
            displacement = decay * (x0 * Math.cos(dampedFreq * t) + sinCoeff * Math.sin(dampedFreq * t));
            velocity = displacement * -w * z + decay * (-dampedFreq * x0 * Math.sin(dampedFreq * t) + dampedFreq * sinCoeff * Math.cos(dampedFreq * t));
        }
        this.state.value = (float) (displacement + this.finalPosition);
        this.state.velocity = (float) velocity;
        return this.state;
    }
}
