// Stand-in for Cling's ActionInvocation (not served by any registry): one call of a UPnP action, with its input and output values.
package org.fourthline.cling.model.action;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.meta.Service;

public class ActionInvocation {
    private final Service service;
    private final String actionName;
    private final Map<String, String> input = new LinkedHashMap<>();
    private final Map<String, String> output = new LinkedHashMap<>();

    public ActionInvocation(Service service, String actionName) {
        this.service = service;
        this.actionName = actionName;
    }

    public Service getService() {
        return service;
    }

    public String getActionName() {
        return actionName;
    }

    /** Arguments are sent in the order they were set, as the action's SOAP body needs. */
    public void setInput(String argument, String value) {
        input.put(argument, value);
    }

    public Map<String, String> getInput() {
        return Collections.unmodifiableMap(input);
    }

    public void setOutput(String argument, String value) {
        output.put(argument, value);
    }

    /** The value the renderer returned for this argument, or null. */
    public String getOutput(String argument) {
        return output.get(argument);
    }
}
