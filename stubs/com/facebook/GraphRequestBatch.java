// Stand-in for the analytics SDK's request batch: a plain list of requests; nothing is ever sent.
package com.facebook;

import java.util.ArrayList;

public class GraphRequestBatch extends ArrayList<Object> {
}
