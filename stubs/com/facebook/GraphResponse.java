// Stand-in for the Facebook SDK (a sign-in service is not rebuilt): a Graph answer.
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
