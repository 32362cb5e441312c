package flc.ast;

import java.util.List;

import model.SelectableResource;

/**
 * Hands a picker's confirmed list back to SendFileActivity. The pickers publish it under one field;
 * the getters are names the callers use for that same list.
 */
public class SelectionHolder {

    public static final SelectionHolder INSTANCE = new SelectionHolder();

    /** The list the last picker confirmed, or null once SendFileActivity has taken it. */
    public List<SelectableResource> resources;

    public static List<SelectableResource> getResources() {
        return INSTANCE.resources;
    }

    public static List<SelectableResource> getSendResources() {
        return INSTANCE.resources;
    }

    public static List<SelectableResource> getResourceList() {
        return INSTANCE.resources;
    }

    /**
     * Takes the confirmed list and clears the holder, so the next picker, which prefers a held list,
     * starts from the list it is given instead of another kind's selection.
     */
    public static List<SelectableResource> getSelection() {
        List<SelectableResource> list = INSTANCE.resources;
        INSTANCE.resources = null;
        return list;
    }
}
