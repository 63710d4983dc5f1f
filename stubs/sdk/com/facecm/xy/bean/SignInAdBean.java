// Stand-in for the maker SDK's SignInAdBean: the scene data of its ad dialog.
package com.facecm.xy.bean;

public class SignInAdBean extends BaseDialogAdBean {
}
