// Stand-in for Connect SDK's ServiceCommandError (not served by any registry): the error a command or discovery reports.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    private static final long serialVersionUID = 1L;

    public ServiceCommandError(String message) {
        super(message);
    }
}
