// Stand-in for Compose's Brush under its R8 name, as Java can extend it (the real applyTo has a '-').
package unnamed;

public abstract class r00 {
    public abstract void applyTo_Pq9zytI(long size, tb3 paint, float alpha);
}
