package com.jalrivo.movement;

public interface Resource extends cn.hutool.core.io.resource.Resource {
}
