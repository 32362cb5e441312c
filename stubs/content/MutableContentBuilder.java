// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class MutableContentBuilder implements ContentBuilder {

    public ClipData clip;
    public int source;

    public MutableContentBuilder(int kind) {
    }

    @Override
    public ContentPayload build() {
        return null;
    }

    @Override
    public void applyExtras(Bundle extras) {
    }

    @Override
    public void setFlagsValue(int flags) {
    }

    @Override
    public void setUri(Uri uri) {
    }
}
