// Stand-in for Forge's ExistingFileHelper: handed to data providers.
package net.minecraftforge.common.data;

public class ExistingFileHelper {}
