/*
 * Handles a server command that works on the sender's world: "enable" or "disable" switches
 * present generation through PresentBlock, and "setgeneration" with one integer argument sets its
 * generation frequency. Any other argument count or word raises a CommandException with the same
 * message.
 */
package com.github.pelbera.atb.command;

import com.github.pelbera.atb.block.PresentBlock;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class PresentsCommand extends CommandBase {
	@Override
	public String func_71517_b() {
		return "presents";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "presents enable | disable | setgeneration <value>";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] params) throws CommandException {
		World world = sender.func_130014_f_();
		
		// Words are matched exactly and case-sensitively, so "Enable" falls through to the final
		// else and throws.
		if (params.length == 1 && params[0].equals("enable")) {
			PresentBlock.setPresentGeneration(world, true);
			
		} else if (params.length == 1 && params[0].equals("disable")) {
			PresentBlock.setPresentGeneration(world, false);
			
		} else if (params.length == 2 && params[0].equals("setgeneration")) {
			int val = 0;
			
			try {
				// A value like "abc" throws below, while "-5" or "0" parses and is passed on with
				// no range check.
				val = Integer.parseInt(params[1]);
			} catch (NumberFormatException ex) {
				throw new CommandException("invalid format for command 'presents'", new Object[0]);
			}
			
			PresentBlock.setPresentGenerationFrequency(world, val);
			
		} else {
			throw new CommandException("invalid format for command 'presents'", new Object[0]);
		}
	}
}
