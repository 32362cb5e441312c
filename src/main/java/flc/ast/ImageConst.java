package flc.ast;

/**
 * Cover pictures of the feed's articles, picked by row position modulo 30 (DataFragment); the six
 * article covers repeat in turn.
 */
public final class ImageConst {

    public static final int[] imgSrc = new int[30];

    static {
        int[] covers = {R.drawable.article_cover_1, R.drawable.article_cover_2, R.drawable.article_cover_3,
                R.drawable.article_cover_4, R.drawable.article_cover_5, R.drawable.article_cover_6};
        for (int i = 0; i < imgSrc.length; i++) {
            imgSrc[i] = covers[i % covers.length];
        }
    }

    private ImageConst() {
    }
}
