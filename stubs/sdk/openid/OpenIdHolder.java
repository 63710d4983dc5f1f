// Stand-in for the maker SDK's openid.OpenIdHolder: holds the open-id ticket once one is received.
package openid;

public class OpenIdHolder {
    public static String openIdTicket;
}
