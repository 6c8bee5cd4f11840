package unnamed;

// Stand-in for the Material color library's tone enum: only the primary tone is named.
public enum ColorTone {
    Primary
}
