// Stand-in for Cling's UDN (not served by any registry): a device's unique name, "uuid:" plus an identifier.
package org.fourthline.cling.model.types;

public final class UDN {
    private static final String PREFIX = "uuid:";

    private final String identifier;

    /** Takes the UDN element of a device description, with or without its "uuid:" prefix. */
    public UDN(String udn) {
        String value = udn.trim();
        this.identifier = value.regionMatches(true, 0, PREFIX, 0, PREFIX.length())
                ? value.substring(PREFIX.length()) : value;
    }

    public String getIdentifierString() {
        return identifier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UDN && ((UDN) other).identifier.equals(identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return PREFIX + identifier;
    }
}
