package com.dorverel.app.lib_common_ui.dialog;

/**
 * 智能搜索弹窗：NewBaseActivity 只声明了这个类型的字段，智能搜索未实现
 */
public class IntelligentSearchDialog {
}
