/*
 * Carries an installed app's package name as a bean; the constructor sets it and the setter can
 * replace it later.
 */
package flc.ast.bean;

import stark.common.basic.bean.BaseBean;

/**
 * An installed app, known by its package name.
 */
public class AppBean extends BaseBean {

    private String packageName;

    public AppBean(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
