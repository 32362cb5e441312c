package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Audio rows of the audio picker, drawn by FileItemProvider(4).
 */
public class AudioMultiAdapter extends StkProviderMultiAdapter<Object> {
}
