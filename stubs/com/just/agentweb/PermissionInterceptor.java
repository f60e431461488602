// Stand-in for AgentWeb's PermissionInterceptor (com.just.agentweb, not served): the type handed to the downloader.
package com.just.agentweb;

public interface PermissionInterceptor {
}
