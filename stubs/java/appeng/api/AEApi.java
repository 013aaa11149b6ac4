// Stand-in for Applied Energistics 2's AEApi, written from this project's calls.
package appeng.api;

import appeng.core.Api;

public class AEApi {
    public static IAppEngApi instance() {
        return Api.INSTANCE;
    }
}
