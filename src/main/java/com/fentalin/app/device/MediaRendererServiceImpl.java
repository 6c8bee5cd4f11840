package com.fentalin.app.device;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;

/** The app's bound UPnP service: its control point searches for renderers and calls their actions. */
public class MediaRendererServiceImpl extends AndroidUpnpServiceImpl {
}
