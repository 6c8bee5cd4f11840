// Stand-in for the Material color library's tone enum: only the primary tone is named.
package unnamed;

public enum ColorTone {
    Primary
}
