// Stand-in for Cling's ModelDetails (not served by any registry): the model fields of a device description.
package org.fourthline.cling.model.meta;

import java.net.URI;

public class ModelDetails {
    private final String modelName;
    private final String modelDescription;
    private final String modelNumber;
    private final URI modelURI;

    public ModelDetails(String modelName, String modelDescription, String modelNumber, URI modelURI) {
        this.modelName = modelName;
        this.modelDescription = modelDescription;
        this.modelNumber = modelNumber;
        this.modelURI = modelURI;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelDescription() {
        return modelDescription;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    /** The modelURL element, or null when absent or not a valid URI. */
    public URI getModelURI() {
        return modelURI;
    }
}
