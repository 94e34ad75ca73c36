// Stands in for the OAID SDK's result callback (com.github.gzuliyujiang.oaid.IGetter), which is not
// served here.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
