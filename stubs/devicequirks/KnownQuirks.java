// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package devicequirks;

import quirks.QuirkSet;

public class KnownQuirks {

    public static QuirkSet ALL;
}
