// Stand-in for the maker SDK's RedEnvelopeCoinAdBean: the scene data of its ad dialog.
package com.facecm.xy.bean;

public class RedEnvelopeCoinAdBean extends BaseDialogAdBean {
}
