/** Stand-in for Iris's IrisApi (plain: only what this mod calls; no shader pack until the host turns one on). */
package net.irisshaders.iris.api.v0;

public interface IrisApi {
    Host HOST = new Host();

    static IrisApi getInstance() { return HOST; }

    boolean isShaderPackInUse();

    final class Host implements IrisApi {
        /**
         * Settable here, unlike Iris.
         */
        public boolean shaderPackInUse;

        @Override public boolean isShaderPackInUse() { return shaderPackInUse; }
    }
}
