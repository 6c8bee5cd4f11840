/*
 * Tracks the renderer devices found on the network and picks the one the app casts to; the same
 * class also serves as a modifier node chain, a view binding and an event record builder. Its
 * untyped fields change meaning with the role, so each method casts them to the types of its own
 * role. For devices, discovered renderers go into an all-devices list and, by alias, into a valid
 * list or an aliased list, and a current device is chosen from them; changes are pushed to
 * MirrorToTvManager. For the node chain, updateChildren diffs old and new element lists and edits
 * the nodes between head and tail with insertNode, removeNode and updateNode. Nodes left
 * unattached are attached later by attachAllNodes, and updateCoordinators rebuilds the coordinator
 * links.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.support.model.TransportState;
import org.json.JSONObject;

/**
 * Singleton helper class for managing TV renderer devices found on the network.
 * The same class also backs a modifier node chain, a view binding and an event
 * builder; {@link #kind} tells which use an instance has.
 */
public final class DeviceManager {
    //The shared device manager
    public static DeviceManager instance;

    /**
     * Role marker: the no-argument constructor sets 5 and the node chain constructor sets 3;
     * toString only treats 3 specially.
     */
    public final int kind;

    //Device lists
    public Object devices;
    /**
     * Device role: devices whose alias passes isValidAlias. Chain role: the outermost coordinator,
     * rewritten by propagateCoordinator and updateCoordinators. Event role: an Integer passed to
     * the record unchecked.
     */
    public Object validDevices;
    /**
     * Device role: devices whose alias is not valid but still has a canonicalAlias. Chain role:
     * the tail node that diffing and coordinator walks start from. Event role: the required
     * encoded payload.
     */
    public Object aliasedDevices;

    //Lock for the device lists, or the head of the node chain
    public Object root;

    /**
     * Device role: the String[] that isValidAlias reads, filled only by getInstance. Event role:
     * the required uptimeMillis.
     */
    public Object validAliases;

    /**
     * Device role: the last TransportState seen, compared by updateTransportState to report only
     * changes. Event role: the autoMetadata map that putMetadata fills and build requires.
     */
    public Object transportState;
    /**
     * Device role: the renderer now in use, read by the static helpers below. Chain role: an empty
     * MutableVector with room for 16 entries. Event role: a byte array.
     */
    public Object currentDevice;
    /**
     * Device role: a device whose friendly name is awaited; when it is found while no device is
     * current, it becomes current. Chain role: the ChainDiffer that updateChildren reuses across
     * calls.
     */
    public Object pendingDevice;

    /**
     * Chain role: the owning LayoutTreeNode, used to build measure coordinators and find the
     * parent chain. Event role: the required transportName.
     */
    public Object layout;
    /**
     * Device role: the JSONObject kept by loadDevices. Chain role: the head node, where upward
     * walks stop.
     */
    public Object json;
    /**
     * The manufacturer alias json for the device manager: model patterns to manufacturer aliases.
     */
    public Object manufacturerJson;

    /**
     * Sets up the device role with three empty lists and a fresh lock object; validAliases is left
     * null here and is set by getInstance.
     */
    public DeviceManager() {
        kind = 5;
        devices = new ArrayList<>();
        validDevices = new ArrayList<>();
        aliasedDevices = new ArrayList<>();
        root = new Object();
        transportState = null;
        currentDevice = null;
        pendingDevice = null;
        AppLogger.log("DeviceManager", "DeviceManager started");
    }

    /**
     * Get the first key of the Json object whose regular expression matches the input
     * @param input input that is being matched
     * @param matchingJson Json Object with regular expression keys
     * @return null if nothing matches, else the matching json key
     */
    public static String findMatchingKey(String input, JSONObject matchingJson) {
        // Either argument being null gives null. Keys are tried in the object's iteration order
        // and the first full match wins, because matches() needs the whole input to fit, so key
        // "LG.*" matches "LG OLED" but key "OLED" does not. Each key is compiled on every call,
        // and a key that is not a valid regex throws.
        if (matchingJson != null && input != null) {
            Iterator<String> keys = matchingJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (Pattern.compile(key).matcher(input).matches()) {
                    return key;
                }
            }
        }
        return null;
    }

    /**
     * Substring test on the upper-cased alias, so "OONRoku" becomes "OONROKU" and counts; false
     * when there is no instance, no current device or no alias.
     */
    public static boolean isRokuDevice(){
        KRendererDevice currentDevice;
        DeviceManager instance = DeviceManager.instance;
        // The current device is assigned inside the condition, so later clauses and the return use
        // the value just read.
        if (instance == null || (currentDevice = (KRendererDevice)instance.currentDevice) == null || currentDevice.alias == null)
        {
            return false;
        }
        return (currentDevice.alias.toUpperCase().contains("ROKU"));
    }

    /**
     * Same checks as isRokuDevice, but true for any alias whose upper-case form contains "LG",
     * such as "LGDLNATV" or "OONCMAFLG".
     */
    public static boolean isLgDevice()
    {
        KRendererDevice currentDevice;
        DeviceManager instance = DeviceManager.instance;
        if (instance == null || (currentDevice = (KRendererDevice)instance.currentDevice) == null || currentDevice.alias == null)
        {
            return false;
        }
        return (currentDevice.alias.toUpperCase().contains("LG"));
    }

    /**
     * Maps a device alias to the group name shown to users, or null when no group claims it. Exact
     * lists compare case-sensitively; matchesDeviceAlias ignores case, so "cast" misses the exact
     * list and is caught by the Chromecast group check. Aliases in several groups take the first
     * one tried: "TCLTV" hits its exact list, while "ToshibaTV" falls through to the Sony group
     * and "SharpTV" to the Hisense group.
     */
    public static String canonicalAlias(String deviceAlias)
    {
        if (deviceAlias == null) {
            return null;
        }
        else if (matchesDeviceAlias("Mirror for LG TV", deviceAlias)) {
            return "Mirror for LG TV";
        }
        else if (Arrays.asList("SamsungTVNative", "SamsungTVNative_Manual", "SamsungTV", "OONSamsung").contains(deviceAlias)) {
            return "Screen Mirroring Samsung TV";
        }
        else if (Arrays.asList("LGTVNative", "LGDLNATV", "OONCMAFLG", "OONTSLG").contains(deviceAlias)) {
            return "Mirror for LG TV";
        }
        else if (Arrays.asList("CASTGoogle", "CAST").contains(deviceAlias)) {
            return "Mirror for Chromecast";
        }
        else if (Arrays.asList("ROKU", "ROKU_Manual", "OONRoku").contains(deviceAlias)) {
            return "Roku Screen Mirroring + Cast";
        }
        else if (Arrays.asList("SonyTV").contains(deviceAlias)) {
            return "Mirror for Sony TV";
        }
        else if (Arrays.asList("PhilipsTV").contains(deviceAlias)) {
            return "Android TV Screen Mirroring";
        }
        else if (Arrays.asList("FireTV", "FireTVWebOS", "FireTVFling", "FireTVOON", "OONTS", "FIRETVDIAL").contains(deviceAlias)) {
            return "Mirror for Fire TV";
        }
        else if (Arrays.asList("PanasonicTV").contains(deviceAlias)) {
            return "Mirror for Panasonic TV";
        }
        else if (Arrays.asList("HisenseTV").contains(deviceAlias)) {
            return  "Mirror for Hisense TV";
        }
        else if (Arrays.asList("TCLTV").contains(deviceAlias)) {
            return "Mirror for TCL TV";
        }
        else if (matchesDeviceAlias("Mirror for LG TV", deviceAlias)) {
            return "Mirror for LG TV";
        }
        else if (matchesDeviceAlias("Screen Mirroring Samsung TV", deviceAlias)) {
            return "Screen Mirroring Samsung TV";
        }
        else if (matchesDeviceAlias("Mirror for Fire TV", deviceAlias)) {
            return "Mirror for Fire TV";
        }
        else if (matchesDeviceAlias("Mirror for LG TV", deviceAlias)) {
            return "Mirror for LG TV";
        }
        else if (matchesDeviceAlias("Mirror for Chromecast", deviceAlias)) {
            return "Mirror for Chromecast";
        }
        else if (matchesDeviceAlias("Roku Screen Mirroring + Cast", deviceAlias)) {
            return "Roku Screen Mirroring + Cast";
        }
        else if (matchesDeviceAlias("Mirror for Sony TV", deviceAlias)) {
            return "Mirror for Sony TV";
        }
        else if (matchesDeviceAlias("Mirror for Hisense TV", deviceAlias)) {
            return "Mirror for Hisense TV";
        }
        else if (matchesDeviceAlias("Android TV Screen Mirroring", deviceAlias)) {
            return "Android TV Screen Mirroring";
        }
        else if (matchesDeviceAlias("Mirror for TCL TV", deviceAlias)) {
            return "Mirror for TCL TV";
        }
        else if (matchesDeviceAlias("Mirror for Panasonic TV", deviceAlias)) {
            return "Mirror for Panasonic TV";
        }

        // Reached for null-free aliases no exact list or group knows, such as any unknown vendor
        // string.
        return null;
    }

    //Detaches the node if needed, unlinks it from the chain and returns its parent
    public static ModifierNode removeNode(ModifierNode node)
    {
        // An attached node is first invalidated, then its detach lifecycle runs, and only then is
        // it marked detached, so detach callbacks still see an attached node.
        if (node.isAttached()) {
            KindSetCache kindSetCache = NodeKinds.kindSetCache;
            if (!node.isAttached()) {
                Preconditions2.fail("autoInvalidateRemovedNode called on unattached node");
            }
            NodeKinds.invalidateNode(node, -1, 2);
            node.runDetachLifecycle$ui();
            node.markAsDetached$ui();
        }

        // Both links are read before either is changed, because rewiring the child first would
        // lose the parent. Example: with A, B, C linked in order, removing B leaves A linked to C,
        // clears both links of B and returns A.
        ModifierNode thisNodesChild = node.getChild$ui();
        ModifierNode thisNodesParent = node.getParent$ui();

        //Link the child to the parent
        if (thisNodesChild != null ){
            thisNodesChild.setParent$ui(thisNodesParent);
            node.setChild$ui(null);
        }

        //Link the parent to the child
        if (thisNodesParent != null) {
            thisNodesParent.setChild$ui(thisNodesChild);
            node.setParent$ui(null);
        }
        // Returns the parent, so a caller that removed the child of node N gets N back and keeps
        // its position.
        return thisNodesParent;
    }

    //Creates the node for the element and links it right after the given node
    public static ModifierNode insertNode(Modifier.Element element, ModifierNode beacon)
    {
        ModifierNode nodeToInsert;
        // Elements that create their own node get it from create(); any other element is wrapped
        // in a CompatNode that keeps the element and starts with an empty readValues set.
        if (element instanceof NodeElement) {
            NodeElement delegatableNodeElement = (NodeElement)element;
            ModifierNode createdNode = delegatableNodeElement.create();
            nodeToInsert = createdNode;
            nodeToInsert.setKindSet$ui(NodeKinds.calculateNodeKindSet(createdNode));
        } else {
            CompatNode compatNode = new CompatNode();
            compatNode.setKindSet$ui(NodeKinds.calculateElementKindSet(element));
            compatNode.element = element;
            compatNode.readValues = new HashSet<>();
            nodeToInsert = compatNode;
        }
        // create() must hand back a fresh node; an attached one would end up linked into two
        // places.
        if (nodeToInsert.isAttached()) {
            Preconditions2.fail("A ModifierNodeElement cannot return an already attached node from create() ");
        }
        // The flag defers the insertion invalidation until attachAllNodes, or until updateChildren
        // attaches the node itself.
        nodeToInsert.setInsertedNodeAwaitingAttachForInvalidation$ui(true);
        // Splices the node in right after the beacon. Example: with A linked to C, inserting B
        // after A gives A, B, C, and B is returned.
        ModifierNode beaconChild = beacon.getChild$ui();
        if (beaconChild != null) {
            beaconChild.setParent$ui(nodeToInsert);
            nodeToInsert.setChild$ui(beaconChild);
        }
        beacon.setChild$ui(nodeToInsert);
        nodeToInsert.setParent$ui(beacon);
        return nodeToInsert;
    }

    //Updates an existing node in place for the new element
    public static void updateNode(Modifier.Element deviceLink, Modifier.Element layout, ModifierNode device) {
        // Only the node type decides the path; the old element is used only for this instanceof
        // test. Node elements update their node in place; an unattached node is flagged so
        // attachAllNodes invalidates it later.
        if ((deviceLink instanceof NodeElement) && (layout instanceof NodeElement)) {
            NodeElement nodeElement = (NodeElement)layout;
            nodeElement.update(device);
            if (device.isAttached()) {
                NodeKinds.autoInvalidateUpdatedNode(device);
            } else {
                device.setUpdatedNodeAwaitingAttachForInvalidation$ui(true);
            }
        } else if (device instanceof CompatNode) {
            CompatNode compatNode = (CompatNode)device;
            if (compatNode.isAttached()) {
                compatNode.uninitialize();
            }
            compatNode.element = layout;
            compatNode.setKindSet$ui(NodeKinds.calculateElementKindSet(layout));
            if (compatNode.isAttached()) {
                compatNode.initialize(false);
            }
            if (device.isAttached()) {
                NodeKinds.autoInvalidateUpdatedNode(device);
            } else {
                device.setUpdatedNodeAwaitingAttachForInvalidation$ui(true);
            }
        } else {
            // Reached when the elements are not both node elements and the node is not a
            // CompatNode.
            Preconditions2.fail("Unknown Modifier.Node type");
        }
    }

    /**
     * Sets the coordinator on the ancestors of a node, up to the next layout node or the head of the chain
     * @param interactable the node chain
     * @param layout the node whose ancestors are updated
     * @param device the coordinator to set
     */
    public static final void propagateCoordinator(DeviceManager interactable, ModifierNode layout, Coordinator device)
    {
        // Walks upward from the parent of the given node. At the head, the coordinator's outer
        // link is set to the inner coordinator of the parent layout node's chain, or null without
        // a parent, and it becomes the outermost coordinator. A node with kind bit 2 set stops the
        // walk before it is changed; every node passed gets the new coordinator.
        for(ModifierNode p = layout.getParent$ui(); p != null; p = p.getParent$ui())
        {
            if(p == (HeadNode) interactable.json) //Reached the head of the chain
            {
                LayoutTreeNode parent = ((LayoutTreeNode) interactable.layout).getParentNode();
                device.outer = parent != null ? (InnerCoordinator) parent.nodeChain.devices : null;
                interactable.validDevices = device;
                return;
            }
            if((p.getKindSet$ui() & 2) != 0)
            {
                break;
            }
            p.updateCoordinator$ui(device);
        }
    }

    /**
     * Get the singleton instance, creating it on first use
     * @return DeviceManager instance
     */
    public static DeviceManager getInstance() {
        // Creates the shared instance on first call and gives it its two valid aliases; later
        // calls return the same object. Static helpers read the field directly and report false or
        // null until this has run.
        if (instance == null) {
            instance = new DeviceManager();
            instance.validAliases = new String[]{"LGTVNative", "LGDLNATV"};
        }

        return instance;
    }

    public boolean hasChildKind(int kindSet)
    {
        // True when any node below the root has a kind bit in common with the mask. Example: an
        // aggregate of 6 and a mask of 4 gives true, a mask of 1 gives false.
        return (((ModifierNode)this.root).getAggregateChildKindSet$ui() & kindSet) != 0;
    }

    //Runs the attach lifecycle for every node of the chain
    public void attachAllNodes() {
        // Goes from the root through child links. After each attach lifecycle, the invalidations
        // deferred by insertNode and updateNode run, and both flags are then cleared so a later
        // attach does not repeat them.
        for (ModifierNode mNode = (ModifierNode) this.root; mNode != null; mNode = mNode.getChild$ui()) {
            mNode.runAttachLifecycle$ui();
            if (mNode.getInsertedNodeAwaitingAttachForInvalidation$ui()) {
                NodeKinds.autoInvalidateInsertedNode(mNode);
            }
            if (mNode.getUpdatedNodeAwaitingAttachForInvalidation$ui()) {
                NodeKinds.autoInvalidateUpdatedNode(mNode);
            }
            mNode.setInsertedNodeAwaitingAttachForInvalidation$ui(false);
            mNode.setUpdatedNodeAwaitingAttachForInvalidation$ui(false);
        }
    }

    /**
     * Check if the current device is ready
     * @return false if there is no instance or no current device,
     *          else whether the current device is ready
     */
    public static boolean isCurrentDeviceReady()
    {
        // False when there is no instance or no current device; otherwise the device's own ready
        // flag decides.
        DeviceManager instance = DeviceManager.instance;
        if (instance == null) return false;

        KRendererDevice device = (KRendererDevice) instance.currentDevice;
        if (device == null) return false;

        return (device.ready);
    }

    //Stores the json and resolves the alias of devices that have a model name but no alias yet
    public void loadDevices(JSONObject jsonObject) {
        // Keeps the json, then gives each device with a null or empty alias and a known model name
        // its alias through resolveAlias. Devices that already have an alias are left alone.
        json = jsonObject;
        ArrayList arrayList = (ArrayList) devices;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            KRendererDevice device = (KRendererDevice) arrayList.get(i);
            if (device.alias == null || device.alias.equalsIgnoreCase("")) {
                if (device.modelName != null) {
                    device.resolveAlias();
                    // The resolved alias files the device like addDevice does: valid list first,
                    // else aliased list when a group knows the alias, else only the all-devices
                    // list.
                    if (isValidAlias(device.alias)) {
                        ((ArrayList) validDevices).add(device);
                    } else if (canonicalAlias(device.alias) != null) {
                        ((ArrayList) aliasedDevices).add(device);
                    }
                }
            }
        }
    }

    /**
     * Null device, identity or UDN all give null; otherwise the UDN's identifier string.
     */
    public static String getUdnString(RemoteDevice device) {
        String str = null;
        if (device == null) {
            return null;
        }
        DeviceIdentity identity = device.getIdentity();
        if (identity == null) {
            return null;
        }
        UDN udn = identity.getUdn();
        if (udn != null) {
            str = udn.getIdentifierString();
        }
        return str;
    }

    /**
     * Takes a UPnP device and returns true only when it was stored as a new renderer. It must be a
     * MediaRenderer, ignoring case, with a UDN and an AVTransport service. The FireTV model goes
     * through the FireTvDevice path; any other model Fire TV code accepts is refused. Name clashes
     * are settled by priority, and MirrorToTvManager reloads its list after an add.
     */
    public boolean addUpnpDevice(RemoteDevice remoteDevice) {
        ArrayList<KRendererDevice> validList = (ArrayList<KRendererDevice>) validDevices;
        if (remoteDevice.getType() == null) {
            AppLogger.log("DeviceManager", "addUPNPDevice remoteDevice getType null");
            return false;
        }
        String type = remoteDevice.getType().getType();
        if (!type.equalsIgnoreCase("MediaRenderer")) {
            AppLogger.log("DeviceManager", "addUPNPDevice not TYPE_MEDIARENDERER");
            return false;
        }
        String udnString = getUdnString(remoteDevice);
        if (udnString == null) {
            AppLogger.log("DeviceManager", "addUPNPDevice udnString null");
            return false;
        }
        KRendererDevice renderer = new KRendererDevice(remoteDevice);
        if (renderer.avTransportService == null) {
            AppLogger.log("DeviceManager", "addUPNPDevice newDevice does not have AvTransportService");
            return false;
        }
        // Any valid entry with the same UDN, ignoring case, is taken out of the valid list so a
        // rediscovered device replaces its earlier entry there; the all-devices list keeps it.
        // Matches are collected first and removed afterwards, so the list is not changed while it
        // is being iterated.
        ArrayList<KRendererDevice> sameUdnDevices = new ArrayList<>();
        String udn = getUdnString(remoteDevice);
        if (udn != null) {
            Iterator<KRendererDevice> it = validList.iterator();
            while (it.hasNext()) {
                KRendererDevice next = it.next();
                if (udn.equalsIgnoreCase(getUdnString(next.device))) {
                    sameUdnDevices.add(next);
                }
            }

            Iterator<KRendererDevice> removeIterator = sameUdnDevices.iterator();
            while (removeIterator.hasNext()) {
                validList.remove(removeIterator.next());
            }
        }
        String modelName = renderer.modelName;
        if (modelName == null) {
            AppLogger.log("DeviceManager", "does not have a model Name");
            return false;
        }
        String friendlyName = renderer.friendlyName;
        // Looked up after the UDN cleanup, so an entry just removed for the same UDN is no longer
        // found by name.
        KRendererDevice existingDevice = findDeviceByName(friendlyName);
        // Only this model name takes the FireTvDevice path. Other models that FireTvMatcher
        // accepts are rejected after this branch.
        if (modelName.equalsIgnoreCase("FentaLin FireTV DLNA DMR")) {
            // The friendly name is the bundle's key and its value.
            Bundle bundle = new Bundle();
            bundle.putString(friendlyName, friendlyName);
            EventLogger.logEvent(12, bundle);
            AppLogger.log("DeviceManager", "addFireTVUPNPDevice " + remoteDevice.getDetails().getFriendlyName());
            List fireTvDevices = FireTvDevice.knownDevices;
            KRendererDevice fireTvDevice;
            // The labeled block leaves fireTvDevice null when neither the device nor the model
            // name in its details is accepted as a Fire TV; a missing model name counts as not
            // accepted.
            createFireTv: {
                if (!FireTvMatcher.isFireTv(remoteDevice)) {
                    String detailsModelName = remoteDevice.getDetails().getModelDetails().getModelName();
                    if (detailsModelName != null ? !FireTvMatcher.isFireTvModel(detailsModelName) : true) {
                        fireTvDevice = null;
                        break createFireTv;
                    }
                }
                fireTvDevice = new FireTvDevice(remoteDevice);
                Log.d(FireTvDevice.TAG, "adding new remoteDevice " + fireTvDevice.friendlyName + " with alias " + fireTvDevice.alias);
            }
            // Only a FireTvDevice with alias "FireTV", ignoring case, is kept. It first evicts a
            // valid renderer with the same friendly name, and becomes current when no device is
            // current and the pending device has its name.
            if (fireTvDevice != null && fireTvDevice.alias.equalsIgnoreCase("FireTV")) {
                KRendererDevice otherRenderer = findDeviceByName(fireTvDevice.friendlyName);
                if (otherRenderer != null) {
                    Log.d("DeviceManager", "remove otherRenderer " + otherRenderer.friendlyName + " with alias " + otherRenderer.alias + " because we found " + fireTvDevice.friendlyName + " with alias " + fireTvDevice.alias);
                    removeDevice(otherRenderer);
                }
                if ((KRendererDevice) currentDevice == null) {
                    KRendererDevice pending = (KRendererDevice) this.pendingDevice;
                    if (pending != null && fireTvDevice.friendlyName.equalsIgnoreCase(pending.friendlyName)) {
                        setCurrentDevice(fireTvDevice);
                        // The value 0 is posted to castState only together with this promotion.
                        MirrorToTvManager.castState.postValue(0);
                    }
                }
                // addDevice decides the result, so a Fire TV with a known device key gives false.
                return addDevice(fireTvDevice);
            }
            return false;
        }
        List fireTvDevices = FireTvDevice.knownDevices;
        if (FireTvMatcher.isFireTvModel(modelName)) {
            AppLogger.log("DeviceManager", "got a different firetv, modelName is =".concat(modelName));
            return false;
        }
        // A renderer with the same friendly name is already valid. A ConnectSdkRenderer receives
        // the new renderer as its DLNA renderer when the new alias is "LGDLNATV". Then the new one
        // is refused if the existing one has priority; otherwise the existing one is removed.
        if (existingDevice != null) {
            if (existingDevice instanceof ConnectSdkRenderer && StringChecks.equal(renderer.alias, "LGDLNATV")) {
                AppLogger.log("DeviceManager", "setting dlnaRenderer");
                ((ConnectSdkRenderer) existingDevice).setDlnaRenderer(renderer);
            }
            boolean hasPriority = existingDevice.hasPriorityOver(renderer);
            String existingName = existingDevice.friendlyName;
            if (hasPriority) {
                Strings2.logAppended(Strings2.builderOf("already has a higher priority device ", existingName, ". cur device alias= "), renderer.alias, "DeviceManager");
                return false;
            }
            AppLogger.log("DeviceManager", "already has a lower priority device " + existingName + "removing that shit");
            removeDevice(existingDevice);
        }
        ((ArrayList) devices).add(renderer);
        String alias = renderer.alias;
        if (isValidAlias(alias)) {
            validList.add(renderer);
            AppLogger.log("DeviceManager", "adding device " + renderer.friendlyName + " with alias " + alias);
            // Promotion to current happens only for a valid renderer, only when nothing is
            // current, and only when its friendly name equals the pending device's, ignoring case.
            if ((KRendererDevice) currentDevice == null) {
                KRendererDevice pending = (KRendererDevice) pendingDevice;
                if (pending != null && renderer.friendlyName.equalsIgnoreCase(pending.friendlyName)) {
                    setCurrentDevice(renderer);
                }
            }
        } else if (canonicalAlias(alias) != null) {
            ((ArrayList) aliasedDevices).add(renderer);
        }
        AppLogger.log("DeviceManager", Strings2.builderOf("successfully added RemoteDevice with udn ", udnString, " device name ")
                .append(renderer.friendlyName).append(" device type ").append(remoteDevice.getType().getType())
                .append(" modelName ").append(modelName).append(" friendlyName = ").append(renderer.friendlyName)
                .append(" host = ").append(renderer.host).toString());
        // Returns true here even when the alias put the renderer in neither sub-list.
        MirrorToTvManager.loadDevices();
        return true;
    }

    /**
     * Check the alias against the list of valid aliases
     * @param deviceAlias Renderer's device Alias
     * @return true if the alias is valid
     */
    public boolean isValidAlias(String deviceAlias) {
        // Compares ignoring case against the aliases set by getInstance, so "lgdlnatv" is valid
        // and "LGTVNative_X" is not; null is never valid.
        if (deviceAlias == null) {
            return false;
        } else {
            for (String alias : (String[]) validAliases) {
                if (alias.equalsIgnoreCase(deviceAlias)) {
                    return true;
                }
            }
            return false;
        }
    }

    //Decides whether a new device may be added when a device with the same name is already known
    public boolean addOrReplaceDevice(KRendererDevice newDevice) {
        // Returns whether the new device may be added; it never adds the device itself. A null
        // friendly name finds no match and gives true.
        KRendererDevice existingDevice = findDeviceByName(newDevice.friendlyName);
        if (existingDevice != null) {
            sameDevice: {
                if (newDevice.friendlyName.equalsIgnoreCase(existingDevice.friendlyName)) {
                    String host = newDevice.host;
                    String otherHost;
                    // Devices with an equal name are the same when host or device key match
                    // ignoring case, or when both aliases belong to the "Mirror for Fire TV" group.
                    // Otherwise both keep their entries and both get a suffix.
                    if (host == null || (otherHost = existingDevice.host) == null || !host.equalsIgnoreCase(otherHost)) {
                        String key = newDevice.deviceKey;
                        String otherKey;
                        if ((key == null || (otherKey = existingDevice.deviceKey) == null || !key.equalsIgnoreCase(otherKey))
                                && (!"Mirror for Fire TV".equalsIgnoreCase(canonicalAlias(newDevice.alias))
                                || !"Mirror for Fire TV".equalsIgnoreCase(canonicalAlias(existingDevice.alias)))) {
                            break sameDevice;
                        }
                    }
                    // For the same device, the new one wins only if it has priority; otherwise
                    // false is returned and the existing entry stays.
                    if (!newDevice.hasPriorityOver(existingDevice)) {
                        StringBuilder append = new StringBuilder("already has a higher priority device otherDevice name=");
                        append.append(existingDevice.friendlyName);
                        append.append(", alias=");
                        append.append(existingDevice.alias);
                        append.append(", newDevice name=");
                        append.append(newDevice.friendlyName);
                        append.append(", alias=");
                        Strings2.logAppended(append, newDevice.alias, "DeviceManager");
                        return false;
                    }
                    // A ConnectSdkRenderer taking the place of a plain "LGDLNATV" renderer keeps it
                    // as its DLNA renderer.
                    if (newDevice instanceof ConnectSdkRenderer && StringChecks.equal("LGDLNATV", existingDevice.alias) && !(existingDevice instanceof ConnectSdkRenderer)) {
                        ((ConnectSdkRenderer) newDevice).setDlnaRenderer(existingDevice);
                    }
                    // The existing entry is removed before true is returned, so the caller can add
                    // the new one without a clash.
                    AppLogger.log("DeviceManager", "already has a lower priority device removing that shit");
                    removeDevice(existingDevice);
                    return true;
                }
            }
            // Both devices get a suffix so the two equal names can be told apart.
            newDevice.appendDeviceSuffix();
            existingDevice.appendDeviceSuffix();
        }
        return true;
    }

    /**
     * A device already listed under the same key (more than one discovery reports it) is not added
     * again. Returns true only for a valid alias, and only then reloads the device list.
     */
    public boolean addDevice(KRendererDevice newDevice) {
        // Iterates over a snapshot array. The key test ignores case and is skipped when the new
        // key is null, so devices without a key never count as duplicates.
        for (Object known : ((ArrayList) devices).toArray()) {
            if (newDevice.deviceKey != null && newDevice.deviceKey.equalsIgnoreCase(((KRendererDevice) known).deviceKey)) {
                return false;
            }
        }
        ((ArrayList) devices).add(newDevice);
        Strings2.logAppended(new StringBuilder("renderer device is new ").append(newDevice.friendlyName).append(" alias"), newDevice.alias, "DeviceManager");
        String deviceAlias = newDevice.alias;
        if (isValidAlias(deviceAlias)) {
            Strings2.logAppended(new StringBuilder("added new valid renderer "), newDevice.friendlyName, "DeviceManager");
            ((ArrayList) validDevices).add(newDevice);
            // Only a valid device triggers the reload and a true result; an aliased or unknown one
            // returns false.
            MirrorToTvManager.loadDevices();
            return true;
        }
        if (canonicalAlias(deviceAlias) != null) {
            ((ArrayList) aliasedDevices).add(newDevice);
        } else {
            AppLogger.log("DeviceManager", "renderer " + newDevice.friendlyName + " with alias'" + deviceAlias + "' does not have a valid alias");
        }

        return false;
    }

    /**
     * True when the alias is in the group's list, ignoring case. A null alias never matches, and
     * an unknown group gets an empty list and always gives false. One alias may be in many groups:
     * "CAST" is listed under Chromecast, Sony, Panasonic, Hisense, TCL and Android TV.
     */
    public static boolean matchesDeviceAlias(String group, String alias) {
        String[] s;

        switch (group) {
            default:
                s = new String[0];
                break;
            case "Mirror for LG TV":
                s = new String[]{"LGTVNative", "LGDLNATV"};
                break;
            case "Mirror for Fire TV":
                s = new String[]{"FireTV", "FireTVWebOS", "FireTVFling", "FireTVOON", "OONTS", "FIRETVDIAL"};
                break;
            case "Mirror for Chromecast":
                s = new String[]{"CASTGoogle", "CAST"};
                break;
            case "Roku Screen Mirroring + Cast":
                s = new String[]{"ROKU", "ROKU_Manual", "OONRoku"};
                break;
            case "Screen Mirroring Samsung TV":
                s = new String[]{"SamsungTV", "SamsungTVNative"};
                break;
            case "Mirror for Sony TV":
                s = new String[]{"CAST", "SonyTV", "IPIMediaRenderer", "ToshibaTV", "TCLTV"};
                break;
            case "Mirror for Panasonic TV":
                s = new String[]{"CAST", "PanasonicTV", "IPIMediaRenderer", "SharpTV", "ToshibaTV", "TCLTV"};
                break;
            case "Mirror for Hisense TV":
                s = new String[]{"HisenseTV", "CAST", "CASTGoogle", "ROKU", "SharpTV", "TCLTV"};
                break;
            case "Mirror for TCL TV":
                s = new String[]{"TCLTV", "CAST", "CASTGoogle", "ROKU", "PanasonicTV", "SharpTV"};
                break;
            case "Android TV Screen Mirroring":
                s = new String[]{"CAST", "PhilipsTV", "ROKU", "SharpTV", "ToshibaTV", "TCLTV", "IPIMediaRenderer"};
                break;
        }
        int length = s.length;

        for (int i = 0; i < length; i++) {
            if (s[i].equalsIgnoreCase(alias)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // In the chain role, prints nodes from the root along child links up to the tail, which is
        // left out, as in "[a,b]". When the root is the tail the result is "[]". Other kinds use
        // Object.toString.
        switch (this.kind) {
            case 3: {
                StringBuilder sb = new StringBuilder("[");
                ModifierNode mNode = (ModifierNode) this.root;
                TailNode tail = (TailNode) this.aliasedDevices;
                if (mNode != tail) {
                    while (mNode != null && mNode != tail) {
                        sb.append(String.valueOf(mNode));
                        if (mNode.getChild$ui() == tail) {
                            sb.append("]");
                            break;
                        }
                        sb.append(",");
                        mNode = mNode.getChild$ui();
                    }
                } else {
                    sb.append("]");
                }
                return (sb.toString());
            }
            default:
                return (super.toString());
        }
    }

    public void setCurrentDevice(KRendererDevice device)
    {
        // Clearing only acts when a device is current: the transport state becomes STOPPED and is
        // synced, and the published renderer is cleared if set.
        if (device == null && (KRendererDevice) currentDevice != null)
        {
            AppLogger.log("DeviceManager", "unsetting the cur device");
            currentDevice = null;
            transportState = TransportState.STOPPED;
            MirrorToTvManager.syncTransportState();
            if (MirrorToTvManager.currentRenderer.getValue() != null)
            {
                MirrorToTvManager.setCurrentRenderer(null);
                return;
            }
        }
        else {
            // Every other call, including null with nothing current, clears the pending device,
            // even when the given device is already current.
            pendingDevice = null;
            KRendererDevice current = (KRendererDevice) currentDevice;
            if ((current == null || !current.isSameDevice(device)) && device != null)
            {
                Strings2.logAppended(new StringBuilder("setting as cur device ").append(device.friendlyName).append(" alias = ").append(device.alias),
                        current == null ? " current device null" : " current device " + current.friendlyName + " alias " + current.alias, "DeviceManager");
                // A device missing from the valid list is replaced by the first all-devices entry
                // with its friendly name, ignoring case. That entry becomes current without being
                // published, and with no match nothing changes.
                if (!((ArrayList) validDevices).contains(device)) {
                    ArrayList allDevices = (ArrayList) devices;
                    int size = allDevices.size();
                    for (int i = 0; i < size; i++) {
                        KRendererDevice candidate = (KRendererDevice) allDevices.get(i);
                        if (candidate.friendlyName.equalsIgnoreCase(device.friendlyName))
                        {
                            currentDevice = candidate;
                            return;
                        }
                    }
                    return;
                }
                currentDevice = device;
                AppLogger.log("DeviceManager", "setting currentDevice Successfull");
                // The renderer is published only when it differs from the one MirrorToTvManager
                // already holds, so repeated calls do not republish it.
                if (!device.isSameDevice((KRendererDevice) MirrorToTvManager.currentRenderer.getValue()))
                {
                    MirrorToTvManager.setCurrentRenderer(device);
                }
            }
        }
    }

    public void play(String uri)
    {
        AppLogger.log("DeviceManager", " play " + uri);
        KRendererDevice current = (KRendererDevice) currentDevice;
        // With no current device the URI is only logged and dropped.
        if (current != null){
            current.playUri(uri);
        } else {
            AppLogger.log("DeviceManager", " no current device");
        }
    }

    public void updateTransportState()
    {
        KRendererDevice curDevice = (KRendererDevice)currentDevice;
        if (curDevice != null)
        {
            // The device's state string is matched to a TransportState by its upper-case name, so
            // "paused_playback" gives PAUSED_PLAYBACK.
            String curTransportState = curDevice.getTransportState();
            TransportState transportState;
            try{
                transportState = TransportState.valueOf(curTransportState.toUpperCase());
            } catch (IllegalArgumentException e) {
                // "buffering" has no constant of its own. It stays PLAYING when the last state was
                // PLAYING and becomes TRANSITIONING in every other case, including when no state
                // was stored.
                if(curTransportState.equalsIgnoreCase("buffering")) {
                    TransportState previousState = (TransportState) this.transportState;
                    if (previousState != null)
                    {
                        transportState = TransportState.PLAYING;
                        if (previousState != transportState)
                        {
                            transportState = TransportState.TRANSITIONING;
                        }
                    } else {
                        transportState = TransportState.TRANSITIONING;
                    }
                } else {
                    // Any other unknown string goes through valueOrCustomOf instead of failing.
                    transportState = TransportState.valueOrCustomOf(curTransportState);
                }
            }
            // Stores and syncs only when the state's value differs, ignoring case, from the stored
            // one, or when nothing was stored, so repeated polls of the same state stay quiet.
            if ((TransportState) this.transportState == null
                    || !transportState.getValue().equalsIgnoreCase(((TransportState) this.transportState).getValue()))
            {
                this.transportState = transportState;
                AppLogger.log("DeviceManager", "newState " + transportState);
                MirrorToTvManager.syncTransportState();
            }
        }
    }

    /**
     * Diffs the old and the new element lists with a forward and backward snake search
     * and updates, removes or inserts the nodes after the given node to match the new list.
     * @param currentDepth offset of the first element to compare
     * @param deepestAttached the old elements
     * @param layoutDepth the new elements
     * @param beacon the node after which the changes start
     * @param beaconIsMoving whether inserted nodes are attached right away
     */
    public void updateChildren(int currentDepth, MutableVector deepestAttached,
                               MutableVector layoutDepth, ModifierNode beacon,
                               boolean beaconIsMoving) {
        // The ChainDiffer is kept in pendingDevice and reset for each call instead of being
        // rebuilt; it holds the current node, the offset, both element lists and the attach flag.
        ChainDiffer callback = (ChainDiffer) this.pendingDevice;
        if (callback == null) {
            callback =
                    new ChainDiffer(this, beacon, currentDepth, deepestAttached, layoutDepth, beaconIsMoving);
            this.pendingDevice = callback;
        } else {
            callback.node = beacon;
            callback.offset = currentDepth;
            callback.before = deepestAttached;
            callback.after = layoutDepth;
            callback.shouldAttach = beaconIsMoving;
        }

        DeviceManager deviceManager = (DeviceManager) callback.chain;

        // Sizes count only elements after the offset. Example: 4 old and 2 new elements give
        // snakeSize 3, so the diagonal stack holds 9 ints, the range stack 12, and each path table
        // 7.
        int oldSize = deepestAttached.getSize() - currentDepth;
        int newSize = layoutDepth.getSize() - currentDepth;
        int snakeSize = (oldSize + newSize + 1) / 2;
        IntArrayStack diagonals = new IntArrayStack(snakeSize * 3);
        IntArrayStack rangeStack = new IntArrayStack(snakeSize * 4);

        // Ranges are held as four ints: old start, old end, new start, new end; the whole
        // remaining span is the first range.
        rangeStack.pushRange(0, oldSize, 0, newSize);

        int tableSize = snakeSize * 2 + 1;
        int[] forward = new int[tableSize];
        int[] reverse = new int[tableSize];
        int[] midSnake = new int[5];

        while (true) {
            int stackSize = rangeStack.size;
            if (stackSize == 0) {
                break;
            }

            // Pop the next range: old start, old end, new start, new end
            int[] stackValues = rangeStack.values;
            int newEnd = stackValues[rangeStack.size = stackSize - 1];
            int newStart = stackValues[rangeStack.size = stackSize - 2];
            int oldEnd = stackValues[rangeStack.size = stackSize - 3];
            stackSize -= 4;
            rangeStack.size = stackSize;
            int oldStart = stackValues[stackSize];
            int oldLength = oldEnd - oldStart;
            int newLength = newEnd - newStart;

            // A range with no old or no new elements needs no search, since the replay below
            // handles gaps between matches.
            if (oldLength >= 1 && newLength >= 1) {
                int maxD = (oldLength + newLength + 1) / 2;
                int center = tableSize / 2;
                int first = center + 1;
                // Index center plus one seeds both paths so that d 0 reads the range start in the
                // forward table and the range end in the reverse table.
                forward[first] = oldStart;
                reverse[first] = oldEnd;
                int d = 0;

                searchLoop:
                while (d < maxD) {
                    // Delta is the length difference. Its parity decides which pass may detect
                    // overlap: an odd delta is checked in the forward pass, an even one in the
                    // reverse pass.
                    int delta = oldLength - newLength;
                    int absDelta = Math.abs(delta);
                    int minK = -d;
                    int deltaIsOdd = (absDelta & 1) == 1 ? 1 : 0;
                    int k = minK;
                    while (true) {
                        // Forward iteration of the snake
                        if (k <= d) {
                            int x;
                            int startX;
                            // For each diagonal k, the path comes from diagonal k+1 or from k-1
                            // plus one old element, whichever reached further in old; the edge
                            // diagonals have only one neighbour to come from.
                            if (k != minK && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + center];
                                x = startX;
                            }
                            // y follows from x and the diagonal, both counted from the range
                            // starts; startY steps back one when the last move was a step in new
                            // rather than old.
                            int y = x - oldStart + newStart - k;
                            int startY = y - ((d != 0 ? 1 : 0) & (x == startX ? 1 : 0));
                            // Follows the run of equal pairs as far as areSame allows.
                            for (; x < oldEnd && y < newEnd && callback.areSame(x, y); x++, y++) {}
                            forward[center + k] = x;
                            if (deltaIsOdd != 0) {
                                int reverseK = delta - k;
                                // When the forward path has reached or passed the reverse path on
                                // the mirrored diagonal, this step is the middle snake; the last
                                // slot marks it as forward.
                                if (reverseK >= minK + 1 && reverseK <= d - 1 && reverse[center + reverseK] <= x) {
                                    midSnake[0] = startX;
                                    midSnake[1] = startY;
                                    midSnake[2] = x;
                                    midSnake[3] = y;
                                    midSnake[4] = 0;
                                    break;
                                }
                            }
                            k += 2;
                            continue;
                        }
                        int deltaIsEven = (delta & 1) == 0 ? 1 : 0;
                        int reverseK = minK;
                        while (true) {
                            // Reverse iteration of the snake
                            if (reverseK <= d) {
                                int x;
                                int startX;
                                // Mirror of the forward step, walking back from the range ends; a
                                // larger reverse value means less progress, hence the opposite
                                // comparison.
                                if (reverseK != minK && (reverseK == d || reverse[reverseK + 1 + center] >= reverse[reverseK - 1 + center])) {
                                    startX = reverse[reverseK - 1 + center];
                                    x = startX - 1;
                                } else {
                                    startX = reverse[reverseK + 1 + center];
                                    x = startX;
                                }
                                int y = newEnd - (oldEnd - x - reverseK);
                                int startY = y + ((d != 0 ? 1 : 0) & (x == startX ? 1 : 0));
                                for (; x > oldStart && y > newStart && callback.areSame(x - 1, y - 1); x--, y--) {}
                                reverse[center + reverseK] = x;
                                if (deltaIsEven != 0) {
                                    int forwardK = delta - reverseK;
                                    // Overlap check for even delta; the snake is stored from its
                                    // lower end, and the last slot marks it as reverse.
                                    if (forwardK >= minK && forwardK <= d && forward[center + forwardK] >= x) {
                                        midSnake[0] = x;
                                        midSnake[1] = y;
                                        midSnake[2] = startX;
                                        midSnake[3] = startY;
                                        midSnake[4] = 1;
                                        break;
                                    }
                                }
                                reverseK += 2;
                                continue;
                            }
                            // Neither pass met the other at this d, so the search goes one edit
                            // further.
                            d++;
                            continue searchLoop;
                        }
                        break;
                    }
                    // Only a snake that moved in both old and new yields a matched diagonal.
                    if (Math.min(midSnake[2] - midSnake[0], midSnake[3] - midSnake[1]) > 0) {
                        int diagonalX = midSnake[0];
                        int diagonalY = midSnake[1];
                        int yDiff = midSnake[3] - diagonalY;
                        int diagonalSize = midSnake[2] - diagonalX;
                        // A snake whose x span and y span differ starts or ends with a single
                        // non-matching step, which is cut off. Example: a forward snake from (2,1)
                        // to (5,3) spans 3 in x and 2 in y, so its size is 2 and x moves to 3,
                        // leaving the matches (3,1) and (4,2).
                        if (yDiff != diagonalSize) {
                            diagonalSize = Math.min(diagonalSize, yDiff);
                            int reverseFlag = midSnake[4];
                            int isReverse = reverseFlag != 0 ? 1 : 0;
                            int snakeEndY = midSnake[3];
                            int snakeStartY = midSnake[1];
                            int snakeEndX = midSnake[2];
                            int snakeStartX = midSnake[0];
                            diagonalY += ((snakeEndY - snakeStartY > snakeEndX - snakeStartX ? 1 : 0) ^ 1 | (reverseFlag != 0 ? 1 : 0)) ^ 1;
                            diagonalX += ((snakeEndY - snakeStartY > snakeEndX - snakeStartX ? 1 : 0) | isReverse) ^ 1;
                        }
                        diagonals.pushDiagonal(diagonalX, diagonalY, diagonalSize);
                    }

                    // Split the range at the middle snake
                    rangeStack.pushRange(oldStart, midSnake[0], newStart, midSnake[1]);
                    rangeStack.pushRange(midSnake[2], oldEnd, midSnake[3], newEnd);
                    break;
                }
            }
        }

        // Diagonals are stored as triples of ints, so the size must divide by 3.
        int diagonalCount = diagonals.size;
        if ((diagonalCount % 3) != 0) {
            Preconditions2.fail("Array size not a multiple of 3");
        }

        // The triples are sorted so the replay can walk both lists from the start; with one triple
        // there is nothing to sort.
        if (diagonalCount > 3) {
            diagonals.quickSort(0, diagonalCount - 3);
        }

        // A sentinel of length zero at the two list ends makes the replay handle removals and
        // insertions after the last match.
        diagonals.pushDiagonal(oldSize, newSize, 0);

        int diagonalIndex = 0;
        int oldIndex = 0;
        int newIndex = 0;

        while (diagonalIndex < diagonals.size) {
            int[] diagonalValues = diagonals.values;
            // The first two values minus the length give where the matched run begins in old and
            // new. Example: a triple read as (5,3,2) means old elements before 3 are removed, new
            // elements before 1 are inserted, and then 2 pairs are compared.
            int endX = diagonalValues[diagonalIndex];
            int remaining = diagonalValues[diagonalIndex + 2];
            int oldLimit = endX - remaining;
            int newLimit = diagonalValues[diagonalIndex + 1] - remaining;

            diagonalIndex += 3;

            // Remove the old nodes before the diagonal
            for (; oldIndex < oldLimit; oldIndex++) {
                // Always removes the child of the current node. A node with kind bit 2 set owns a
                // coordinator, which is unlinked from the coordinator chain, and its inner
                // neighbour is passed up to the ancestors.
                ModifierNode oldChild = ((ModifierNode) callback.node).getChild$ui();
                if ((oldChild.getKindSet$ui() & 2) != 0) {
                    Coordinator ot = oldChild.getCoordinator$ui();
                    Coordinator ol = ot.outer;
                    Coordinator ol2 = ot.inner;

                    if (ol != null) {
                        ol.inner = ol2;
                    }
                    ol2.outer = ol;

                    propagateCoordinator(deviceManager, ((ModifierNode) callback.node), ol2);
                }
                // removeNode returns the current node itself, so the position stays put while
                // later children move up.
                callback.node = removeNode(oldChild);
            }

            // Insert the new nodes before the diagonal
            for (; newIndex < newLimit; newIndex++) {
                // New elements are read from the new list at the offset plus the running new
                // index, and each inserted node becomes the position for the next one.
                int elementIndex = callback.offset + newIndex;
                ModifierNode previous = (ModifierNode) callback.node;
                ModifierNode inserted = insertNode((Modifier.Element) ((MutableVector) callback.after).getContent()[elementIndex],
                        previous);

                callback.node = inserted;

                // Attaching now means linking a coordinator first. A measure node gets its own
                // MeasureCoordinator placed just outside the next node's coordinator, while other
                // nodes share that coordinator.
                if (callback.shouldAttach) {
                    ModifierNode oldChild = inserted.getChild$ui();
                    Coordinator ot = oldChild.getCoordinator$ui();

                    MeasureNode measureNode = NodeUtils.asMeasureNode((ModifierNode) callback.node);
                    if (measureNode != null)
                    {
                        Coordinator ol = new MeasureCoordinator((LayoutTreeNode) deviceManager.layout, measureNode);
                        ((ModifierNode) callback.node).updateCoordinator$ui(ol);
                        propagateCoordinator(deviceManager, ((ModifierNode) callback.node), ol);

                        ol.outer = ot.outer;
                        ol.inner = ot;

                        ot.outer = ol;
                    } else {
                        ((ModifierNode) callback.node).updateCoordinator$ui(ot);
                    }
                    ((ModifierNode) callback.node).markAsAttached$ui();
                    ((ModifierNode) callback.node).runAttachLifecycle$ui();
                    NodeKinds.autoInvalidateInsertedNode(((ModifierNode) callback.node));
                } else {
                    // Without attaching, the node keeps its flag so attachAllNodes handles it
                    // later.
                    inserted.setInsertedNodeAwaitingAttachForInvalidation$ui(true);
                }
            }

            // Walk the diagonal and update nodes whose element changed
            while (true) {
                // Each matched pair advances to the next node and updates it only when the old and
                // new elements are not the same.
                int left = remaining - 1;
                if (remaining <= 0) {
                    break;
                }
                ModifierNode oldChild = ((ModifierNode) callback.node).getChild$ui();
                callback.node = oldChild;

                MutableVector beforeElements = ((MutableVector) callback.before);
                int base = callback.offset;
                Modifier.Element oldElement = (Modifier.Element) beforeElements.getContent()[base + oldIndex];
                Modifier.Element newElement = (Modifier.Element) ((MutableVector) callback.after).getContent()[base + newIndex];
                if (!ElementChecks.same(oldElement, newElement)) {
                    DeviceManager.updateNode(oldElement, newElement, (ModifierNode) callback.node);
                }
                oldIndex++;
                newIndex++;
                remaining = left;
            }
        }

        // Recompute the aggregate child kind sets from the tail up to the head
        ModifierNode beaconNode = ((TailNode) aliasedDevices).getParent$ui();

        // Each node's aggregate becomes its own kind set OR'ed with those of all nodes nearer the
        // tail; the head is not changed. Example: kinds 1, 2, 4 from the tail upward give
        // aggregates 1, 3, 7.
        int updatedBeaconKindSet = 0;
        while (beaconNode != null && beaconNode != (HeadNode) this.json)
        {
            int childKindSet = beaconNode.getKindSet$ui();

            updatedBeaconKindSet |= childKindSet;
            beaconNode.setAggregateChildKindSet$ui(updatedBeaconKindSet);
            beaconNode = beaconNode.getParent$ui();
        }
    }

    //Updates the coordinators of all nodes from the tail up to the head
    public void updateCoordinators()
    {
        // Rebuilds the coordinator chain from the tail's parent upward, starting with the inner
        // coordinator. Each measure node gets a MeasureCoordinator wrapped around the current one,
        // reused when it already has one; other nodes share the current coordinator.
        LayoutTreeNode layoutNode = (LayoutTreeNode) this.layout;
        Coordinator coordinator = (InnerCoordinator) this.devices;
        ModifierNode beacon = ((TailNode) aliasedDevices).getParent$ui();
        while (beacon != null)
        {
            MeasureNode measureNode = NodeUtils.asMeasureNode(beacon);
            if (measureNode != null)
            {
                MeasureCoordinator measureCoordinator;
                if (beacon.getCoordinator$ui() != null)
                {
                    Coordinator existing = beacon.getCoordinator$ui();
                    measureCoordinator = (MeasureCoordinator) existing;

                    MeasureNode previousMeasureNode = measureCoordinator.measureNode;
                    measureCoordinator.setMeasureNode(measureNode);
                    // A reused coordinator whose earlier measure node is not this node gets its
                    // layer invalidated, when it has a layer.
                    if (previousMeasureNode != beacon)
                    {
                        Layer layer = measureCoordinator.layer;
                        if (layer != null) {
                            ((RenderLayer) layer).invalidate();
                        }
                    }
                } else {
                    measureCoordinator = new MeasureCoordinator(layoutNode, measureNode);
                    beacon.updateCoordinator$ui(measureCoordinator);
                }
                coordinator.outer = measureCoordinator;
                measureCoordinator.inner = coordinator;
                coordinator = measureCoordinator;
            } else {
                beacon.updateCoordinator$ui(coordinator);
            }
            beacon = beacon.getParent$ui();
        }

        // The outermost coordinator is joined to the parent layout node's inner coordinator, or to
        // null at the root, and stored as the outermost.
        LayoutTreeNode parent = layoutNode.getParentNode();
        coordinator.outer = parent != null ? (InnerCoordinator) parent.nodeChain.devices : null;
        this.validDevices = coordinator;
    }

    /**
     * Leaves every field null; the role constructors and the event builder fill the fields their
     * role needs.
     */
    public DeviceManager(int kind) {
        this.kind = kind;
    }

    //Node chain of a layout node
    public DeviceManager(LayoutTreeNode layoutNode) {
        this(3);
        this.layout = layoutNode;
        ModifierNode head = new HeadNode();
        // The head's aggregate has all bits set, so any kind mask tested against it finds a match.
        head.setAggregateChildKindSet$ui(-1);
        this.json = head;
        InnerCoordinator innerCoordinator = new InnerCoordinator(layoutNode);
        // The inner coordinator starts as both innermost and outermost until measure nodes are
        // wrapped around it.
        this.devices = innerCoordinator;
        this.validDevices = innerCoordinator;
        // Root and tail are the same node when the chain is new.
        this.root = this.aliasedDevices = innerCoordinator.tail;
        this.currentDevice = new MutableVector(new Modifier[16], 0);
    }

    //View binding holding the views of a layout
    public DeviceManager(ConstraintLayout view, View view2, ViewGroup viewGroup, View view3, View view4, View view5, View view6, View view7, FrameLayout frameLayout, View view8, int kind) {
        this(kind);
        this.layout = view;
        this.json = view2;
        this.devices = viewGroup;
        this.validDevices = view3;
        this.aliasedDevices = view4;
        this.root = view5;
        this.validAliases = view6;
        this.transportState = view7;
        this.currentDevice = frameLayout;
        this.pendingDevice = view8;
    }

    /**
     * Adds an entry to the "autoMetadata" map
     * @param key the metadata key
     * @param mirrorToTv the metadata value
     */
    public void putMetadata(String key, String mirrorToTv)
    {
        // The map must be set beforehand; otherwise the call fails with a message naming
        // autoMetadata.
        HashMap<String, String> autoMetadata = (HashMap) this.transportState;
        if (autoMetadata != null)
        {
            autoMetadata.put(key, mirrorToTv);
            return;
        }
        Assertions.fail("Property \"autoMetadata\" has not been set");
    }

    //Finds a valid device with the given name if it exists
    public KRendererDevice findDeviceByName(String deviceName)
    {
        // Searches only the valid list and returns the first friendly name equal ignoring case; a
        // null name never matches.
        ArrayList validList = (ArrayList)this.validDevices;

        int size = validList.size();
        for (int i = 0; i < size; i++) {
            KRendererDevice possibleDevice = (KRendererDevice) validList.get(i);
            if (possibleDevice.friendlyName.equalsIgnoreCase(deviceName)) {
                return possibleDevice;
            }
        }
        return null;
    }

    //Builds the event record; fails when a required property is missing
    public EventRecord build()
    {
        // Each missing required property adds its name with a leading space. Example: with no
        // encodedPayload and no uptimeMillis the failure reads "Missing required properties:
        // encodedPayload uptimeMillis". Fields that are not checked go into the record as they
        // are.
        String missing;
        if ((String)this.layout == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if ((EncodedPayload)this.aliasedDevices == null) {
            missing = missing.concat(" encodedPayload");
        }
        if ((Long)this.root == null) {
            missing = missing.concat(" eventMillis");
        }
        if ((Long)this.validAliases == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if ((HashMap)this.transportState == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (missing.isEmpty()) {
            return new EventRecord((String) this.layout,
                    (Integer) this.devices,
                    (EncodedPayload) this.aliasedDevices,
                    (Long) this.root,
                    (Long) this.validAliases,
                    (HashMap) this.transportState,
                    (Integer) this.validDevices,
                    (String) this.json,
                    (byte[]) this.currentDevice,
                    (byte[]) this.pendingDevice);
        }
        Assertions.fail("Missing required properties:".concat(missing));
        return null;
    }

    //Removes every device that is the same as the given one and clears it as current renderer
    public void removeDevice(KRendererDevice rendererDevice)
    {
        // Null is ignored. Matches use isSameDevice, not identity, so every entry for the same
        // device is removed; they are collected first and removed afterwards to avoid changing a
        // list during iteration.
        if (rendererDevice == null) {
            return;
        }
        // The lock covers edits of the all-devices and valid lists; the aliased list is not
        // touched here.
        synchronized (root)
        {
            ArrayList<KRendererDevice> rendererToRemoveList = new ArrayList<>();
            ArrayList<KRendererDevice> allDevices = (ArrayList<KRendererDevice>) devices;
            Iterator<KRendererDevice> it = allDevices.iterator();
            while (it.hasNext()) {
                KRendererDevice renderer = it.next();
                if (renderer.isSameDevice(rendererDevice)) {
                    rendererToRemoveList.add(renderer);
                    Log.d("DeviceManager", "add renderer to remove " + renderer.friendlyName + " rendererToRemove=" + rendererDevice.friendlyName);
                }
            }
            it = rendererToRemoveList.iterator();
            while (it.hasNext()) {
                KRendererDevice renderer = it.next();
                AppLogger.log("DeviceManager", "removing renderer " + renderer.friendlyName);
                ((ArrayList) devices).remove(renderer);
            }
            rendererToRemoveList.clear();
            ArrayList<KRendererDevice> validList = (ArrayList<KRendererDevice>) validDevices;
            it = validList.iterator();
            while (it.hasNext()) {
                KRendererDevice renderer = it.next();
                if (renderer.isSameDevice(rendererDevice)) {
                    rendererToRemoveList.add(renderer);
                }
            }
            it = rendererToRemoveList.iterator();
            while (it.hasNext()) {
                KRendererDevice renderer = it.next();
                AppLogger.log("DeviceManager", "removing valid renderer " + renderer.friendlyName);
                ((ArrayList) validDevices).remove(renderer);
            }
        }
        // When the removed device is current, the published renderer is cleared, and the device
        // list is reloaded in every case.
        KRendererDevice validDevice = (KRendererDevice) currentDevice;
        if (validDevice != null && validDevice.isSameDevice(rendererDevice)) {
            AppLogger.log("DeviceManager", "remove current device");
            MirrorToTvManager.setCurrentRenderer(null);
        }
        MirrorToTvManager.loadDevices();
    }

    /**
     * Null when the singleton was never created or no device is current.
     */
    public static KRendererDevice getCurrentDevice() {
        DeviceManager instance = DeviceManager.instance;
        if (instance == null) return null;

        KRendererDevice currentDevice = (KRendererDevice)instance.currentDevice;
        return (currentDevice);
    }

    /**
     * Unlike the Roku and LG checks, this is an exact match ignoring case, so only "PanasonicTV"
     * counts.
     */
    public static boolean isPanasonicDevice()
    {
        KRendererDevice currentDevice;
        DeviceManager instance = DeviceManager.instance;
        if (instance == null || (currentDevice = (KRendererDevice)instance.currentDevice) == null || currentDevice.alias == null)
        {
            return false;
        }
        return (currentDevice.alias.equalsIgnoreCase("PanasonicTV"));
    }

    /**
     * Exact match on "HisenseTV", ignoring case, after the same null checks.
     */
    public static boolean isHisenseDevice()
    {
        KRendererDevice currentDevice;
        DeviceManager instance = DeviceManager.instance;
        if (instance == null || (currentDevice = (KRendererDevice)instance.currentDevice) == null || currentDevice.alias == null)
        {
            return false;
        }
        return (currentDevice.alias.equalsIgnoreCase("HisenseTV"));
    }

    /**
     * Exact match on "TCLTV", ignoring case; false without an instance, a current device or an
     * alias.
     */
    public static boolean isTclDevice()
    {
        KRendererDevice currentDevice;
        DeviceManager instance = DeviceManager.instance;
        if (instance == null || (currentDevice = (KRendererDevice)instance.currentDevice) == null || currentDevice.alias == null)
        {
            return false;
        }
        return (currentDevice.alias.equalsIgnoreCase("TCLTV"));
    }

    /**
     * Exact match on "PhilipsTV", ignoring case, after the same null checks as the other helpers.
     */
    public static boolean isPhilipsDevice()
    {
        KRendererDevice currentDevice;
        DeviceManager instance = DeviceManager.instance;
        if (instance == null || (currentDevice = (KRendererDevice)instance.currentDevice) == null || currentDevice.alias == null)
        {
            return false;
        }
        boolean isPhilips = currentDevice.alias.equalsIgnoreCase("PhilipsTV");
        return isPhilips;
    }
}
