/* Stand-in for the base framework's data-binding mapper: like the video-edit one, it binds no
 * layouts of this app, so every lookup finds nothing (own code). */
package com.viterbi.common;

public class DataBinderMapperImpl extends com.example.videoedit.DataBinderMapperImpl {
}
