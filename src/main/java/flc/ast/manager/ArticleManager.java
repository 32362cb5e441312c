/*
 * Supplies BaseCollectManager with the key "data", the store name "article" and the list type that
 * ArticleListType builds from this manager.
 */
package flc.ast.manager;

import java.lang.reflect.Type;

import stark.common.basic.collect.BaseCollectManager;

public final class ArticleManager extends BaseCollectManager {
    public static ArticleManager instance;

    @Override
    public final String getKey() {
        return "data";
    }

    @Override
    public final Type getListType() {
        return new ArticleListType(this).getType();
    }

    @Override
    public final String getSpName() {
        return "article";
    }
}
