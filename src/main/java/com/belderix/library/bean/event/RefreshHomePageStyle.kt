package com.belderix.library.bean.event

/**
 * @title : 用途   用来通知外层页面刷新 首页style
 */
class RefreshHomePageStyle(var pageStyle :Int?=null)
