@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
package com.fenneza.tomfoolery.common.entity;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
