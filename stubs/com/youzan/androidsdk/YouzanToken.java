// Stand-in for the Youzan shop SDK's sign-in token (not served by any registry).
package com.youzan.androidsdk;

public class YouzanToken {
}
