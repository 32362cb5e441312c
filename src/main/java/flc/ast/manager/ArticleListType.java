package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * As a TypeToken subclass, it keeps List<StkResBean> available at runtime so Gson can restore the
 * saved articles of ArticleManager.
 */
class ArticleListType extends TypeToken<List<StkResBean>> {

    ArticleListType(ArticleManager articleManager) {
    }
}
