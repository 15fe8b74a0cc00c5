// Stand-in for Forge's RegistryBuilder: how a mod asks for a registry of its own.
package net.minecraftforge.registries;

public class RegistryBuilder<T> {}
