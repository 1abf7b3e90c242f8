/*
 * Plain mutable holder for one downloaded H5 panel's record, with a getter and setter for each of
 * its three fields and no checks, so any field stays null until set.
 */
package com.belderix.library.bean.res.panel;

/**
 * 已下载的H5面板：产品pk、版本、入口页的本地路径
 */
public class H5LocalCache {

    private String modelName;

    private String currentVerison;

    private String mainPage;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCurrentVerison() {
        return currentVerison;
    }

    public void setCurrentVerison(String currentVerison) {
        this.currentVerison = currentVerison;
    }

    public String getMainPage() {
        return mainPage;
    }

    public void setMainPage(String mainPage) {
        this.mainPage = mainPage;
    }
}
