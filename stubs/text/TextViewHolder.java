// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package text;

import android.widget.TextView;

public class TextViewHolder {

    public TextViewHolder(TextView textView) {
    }
}
