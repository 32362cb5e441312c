package app.adapter;

import model.SelectableResource;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Audio rows of the Send page, drawn by ItemProvider: check marks while editable, and the marker
 * of the row at playingPosition (-1 for none).
 */
public class PhotoProviderAdapter extends StkProviderMultiAdapter<SelectableResource> {

    public boolean editable;
    public int playingPosition = -1;
}
