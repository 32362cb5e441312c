// Stand-in for an emoji2 internal runnable under its generated name (merged TaskRunnable only).
package androidx.emoji2.text;

public class i_2 implements Runnable {

    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
