/*
 * Collects surface configs and generates ordered selections of distinct indices.
 */
package camera;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of surface configs.
 */
public final class ConfigCombinations {

    public final ArrayList configs = new ArrayList();

    public final boolean addConfig(SurfaceConfigBase config) {
        return configs.add(config);
    }

    /**
     * Fills arr from position k with distinct values in 0..n-1 that are not already in
     * arr[0..k-1]; n=3 with length 2 yields [0,1],[0,2],[1,0],[1,2],[2,0],[2,1].
     */
    public static void generatePermutations(List<int[]> out, int n, int[] arr, int k) {
        if (k >= arr.length) {
            // A copy is stored because later branches overwrite arr.
            out.add(arr.clone());
            return;
        }
        for (int i = 0; i < n; i++) {
            boolean exists = false;
            for (int j = 0; j < k; j++) {
                if (i == arr[j]) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                arr[k] = i;
                generatePermutations(out, n, arr, k + 1);
            }
        }
    }

}
