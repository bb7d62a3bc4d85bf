/*
 * Single-method interface that maps one ResourceHandle to another with the help of a DataWriter.
 */
package app.callback;

import data.DataWriter;

import resource.ResourceHandle;

public interface Transformer {
    ResourceHandle transform(ResourceHandle appLovinAd, DataWriter codes);
}
