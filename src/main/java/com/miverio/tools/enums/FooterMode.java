package com.miverio.tools.enums;

/**
 *	页脚当前的状态：
 *	标准、加载更多、加载中、加载结束
 */
public enum FooterMode {
  //标准状态
  Normal,
  //加载结束
  TheEnd,
  //加载中
  Loading,
  //加载更多
  LoadMore,

}
