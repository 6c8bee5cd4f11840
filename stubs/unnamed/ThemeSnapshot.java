// Stand-in for a Compose state holder of seven values read as a tuple.
package unnamed;

public final class ThemeSnapshot {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
