// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package id3;

import meta.TagSet;

public class Id3Decoder {

    public Id3Decoder(DetailViewClient framePredicate) {
    }

    public TagSet decode(int length, byte[] data) {
        return null;
    }
}
