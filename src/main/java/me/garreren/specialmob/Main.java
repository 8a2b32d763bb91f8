/*
 * Handles the /specialmob command for player senders by spawning one of several preset mobs at the
 * player's block position. Most variants build a vanilla summon command from the player's integer
 * block coordinates plus a fixed or argument-filled tag, then run it as that player with
 * performCommand, so the player's own access to summon applies. CreepyHead and flyinghead instead
 * spawn entities through the Bukkit API and set them up directly. Numeric arguments go through
 * parseNumber, which returns null instead of throwing, and each caller returns early on null.
 */
package me.garreren.specialmob;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Bat;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Serves as both the plugin and a Listener, so onEnable can register this same instance with the
 * plugin manager.
 */
public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {

		System.out.println("[specialmob] Enabled Successfully!");
		// The first argument is the listener and the second is the plugin that owns the
		// registration.
		getServer().getPluginManager().registerEvents(this, this);

	}

	@Override
	public void onDisable() {
		System.out.println("[specialmob] Disabled Successfully!");

	}

	/**
	 * Every path returns true, so the server never prints the plugin.yml usage text, even for
	 * unknown subcommands or bad arguments.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Console and command-block senders are turned away because every branch needs a player
		// location, and most branches need performCommand on a Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only a player can use /specialmob");
			return true;
		}
		Player player = (Player) sender;

		// This compares the label the sender typed, not cmd.getName(), so a command alias matches
		// no branch and falls through to the final return.
		if (commandLabel.equalsIgnoreCase("specialmob")) {

			if (args.length < 1) {
				player.sendMessage("/specialmob Bunny || ChickenJockey || ChickenWithTail || GiantWither || GlitchedHorse || GiantSlime || GiantMagmaCube || FlyingBlock || Daleks || CreepyHead");
			} else if (args[0].equalsIgnoreCase("bunny")) {
				// getBlock* floors the coordinates, so x = -3.7 becomes -4 and the mob appears at
				// the block corner rather than the exact position.
				int xed = player.getLocation().getBlockX();
				int yed = player.getLocation().getBlockY();
				int zed = player.getLocation().getBlockZ();

				// The Riding tag stacks a second skeleton under the first one, so a single command
				// spawns both mobs.
				player.performCommand("summon Skeleton " + xed + " " + yed
						+ " " + zed + " "
						+ "{CustomName:\"Dinnerbone\",Riding:{id:\"Skeleton\",CustomName:\"Bugs Bunny\",Equipment:[{id:391},{},{},{},{Damage:3,id:397,tag:{SkullOwner:\"PlayerAlpha01\"}}]},Equipment:[{},{},{},{},{Damage:3,id:397,tag:{SkullOwner:\"PlayerBeta02\"}}],Invulnerable:0}"
						);
			}

			else if (args[0].equalsIgnoreCase("ChickenJockey")) {
				int xed = player.getLocation().getBlockX();
				int yed = player.getLocation().getBlockY();
				int zed = player.getLocation().getBlockZ();
				// The coordinates and tag are joined into one command string, and the server
				// parses that tag text exactly as written.
				player.performCommand("summon Zombie "
						+ xed
						+ " "
						+ yed
						+ " "
						+ zed
						+ " "
						+ "{Equipment:[{Count:1,id:279,tag:{ench:[{id:16,lvl:3}]}},{Count:1,id:301,tag:{ench:[{id:2,lvl:4}]}},{Count:1,id:300,tag:{ench:[{id:4,lvl:3}]}},{Count:1,id:307,tag:{ench:[{id:4,lvl:1}]}},{Count:1,id:310,tag:{ench:[{id:5,lvl:1}]}}],CustomName: Chicken Jockey,CustomNameVisible:1,Attributes:[{Name:generic.maxHealth,Base:100},{Name:generic.movementSpeed,Base:0.5},{Name:generic.attackDamage,Base:10},{Name:generic.followRange,Base:10},{Name:generic.knockbackResistance,Base:10}],IsBaby:1,DropChances:[1.0F,1.0F,1.0F,1.0F,1.0F],Riding:{id:Chicken}}");

			}

			else if (args[0].equalsIgnoreCase("ChickenWithTail")) {
				int xed = player.getLocation().getBlockX();
				int yed = player.getLocation().getBlockY();
				int zed = player.getLocation().getBlockZ();
				player.performCommand("summon Silverfish "
						+ xed
						+ " "
						+ yed
						+ " "
						+ zed
						+ " "
						+ "{Age:-200000,Riding:{id:Chicken}}");
			}

			else if (args[0].equalsIgnoreCase("GiantWither")) {
				int xed = player.getLocation().getBlockX();
				int yed = player.getLocation().getBlockY();
				int zed = player.getLocation().getBlockZ();
				player.performCommand("summon WitherBoss " + xed + " " + yed
						+ " " + zed + " " + "{Invul:19999,CustomName:Grumm}");

			} else if (args[0].equalsIgnoreCase("GlitchedHorse")) {
				// This usage hint is sent on every call, including valid ones, because it comes
				// before any argument check.
				player.sendMessage("To spawn a glitched horse type /specialmob GlitchedHorse [value] Choose a number between -20000 and -400000 to make the horse glitch."
						);
				int xed = player.getLocation().getBlockX();
				int yed = player.getLocation().getBlockY();
				int zed = player.getLocation().getBlockZ();
				// The length check comes first so args[1] is never read when it is absent. For
				// "/specialmob GlitchedHorse -30000", age is -30000 and the tag becomes "{Age:
				// -30000 ,Invulnerable:1,Riding:{id:Item}}".
				Integer age = args.length < 2 ? null : parseNumber(args[1]);
				// A null result means the value was missing or not an integer. The usage hint above has
				// already been sent, so this returns without summoning anything.
				if (age == null) {
					return true;
				}
				player.performCommand("summon EntityHorse " + xed + " " + yed
						+ " " + zed + " " + "{Age:" + " " + age + " "
						+ ",Invulnerable:1,Riding:{id:Item}}");

			}

			else if (args[0].equalsIgnoreCase("GiantSlime")) {
				player.sendMessage("Choose a number for the size, Anything above 6 is not  For example /specialmob GiantSlime 10"
						);
				int xed = player.getLocation().getBlockX();
				int yed = player.getLocation().getBlockY();
				int zed = player.getLocation().getBlockZ();
				// Uses the same pattern as the horse branch, so "/specialmob GiantSlime 10"
				// produces the tag "{Size:10}", while a missing or non-numeric size spawns
				// nothing.
				Integer size = args.length < 2 ? null : parseNumber(args[1]);
				if (size == null) {
					return true;
				}
				player.performCommand("Summon Slime " + xed + " " + yed + " "
						+ zed + " " + "{Size:" + size + "}");

			}

			else if (args[0].equalsIgnoreCase("GiantMagmaCube")) {
				player.sendMessage("Choose a number for the size, Anything above 6 is not  For example /specialmob GiantMagmaCube 10"
						);
				int xed = player.getLocation().getBlockX();
				int yed = player.getLocation().getBlockY();
				int zed = player.getLocation().getBlockZ();
				Integer size = args.length < 2 ? null : parseNumber(args[1]);
				if (size == null) {
					return true;
				}
				player.performCommand("Summon LavaSlime " + xed + " " + yed
						+ " " + zed + " " + "{Size:" + size + "}");

			}

			else if (args[0].equalsIgnoreCase("FlyingBlock")) {
				// Unlike the horse and slime branches, FlyingBlock sends its hint only when the id
				// is missing or fails to parse.
				if (args.length < 2) {
					player.sendMessage("Choose a block id For example \"specialmob FlyingBlock 1\" (Grass) "
							);
					return true;
				}
				Integer blockId = parseNumber(args[1]);
				if (blockId == null) {
					player.sendMessage("Choose a block id For example \"specialmob FlyingBlock 1\" (Grass) "
							);
					return true;
				}
				int xed = player.getLocation().getBlockX();
				int yed = player.getLocation().getBlockY();
				int zed = player.getLocation().getBlockZ();
				// The parsed id is inserted into the fifth Equipment entry of the skeleton, which
				// rides a Bat. Both mobs get the same ActiveEffects entry.
				player.performCommand("summon Skeleton "
						+ xed
						+ " "
						+ yed
						+ " "
						+ zed
						+ " "
						+ "{SkeletonType:1,Equipment:[{},{},{},{},{id:"
						+ blockId
						+ "}],ActiveEffects:[{Id:14,Amplifier:2,Duration:10000000}],Riding:{id:\"Bat\",Type:4,Tame:1,ActiveEffects:[{Id:14,Amplifier:2,Duration:10000000}]}}");
			}

			else if (args[0].equalsIgnoreCase("Daleks")) {
				int xed = player.getLocation().getBlockX();
				int yed = player.getLocation().getBlockY();
				int zed = player.getLocation().getBlockZ();
				player.performCommand("summon Skeleton "
						+ xed
						+ " "
						+ yed
						+ " "
						+ zed
						+ " "
						+ "{SkeletonType:1,Equipment:[{id:123},{},{},{},{id:1}],ActiveEffects:[{Id:14,Amplifier:2,Duration:10000000,Invulnerable:1}],Riding:{id:\"Bat\",Type:4,Tame:1,ActiveEffects:[{Id:14,Amplifier:2,Duration:10000000}]}}");
			}

			else if (args[0].equalsIgnoreCase("CreepyHead")) {

				// The hint is sent before the name check, so it appears whether or not a name was
				// supplied.
				player.sendMessage("spawn a creepy head, use /specialmob CreepyHead [playername]"
						);
				if (args.length < 2) {
					return true;
				}

				// spawnCreature returns a LivingEntity, and the cast to Skeleton holds because
				// EntityType.SKELETON is requested.
				Skeleton skeleton = (Skeleton) player.getWorld()
						.spawnCreature(player.getLocation(),
								EntityType.SKELETON);
				// Duration is in ticks, so 200000 ticks at 20 per second is 10000 seconds, about
				// 2.8 hours. The third argument is the amplifier.
				skeleton.addPotionEffect(new PotionEffect(
						PotionEffectType.INVISIBILITY, 200000, 1000000));
				skeleton.addPotionEffect(new PotionEffect(
						PotionEffectType.SLOW, 200000, 1000000));
				// Player head showing the skin of the given player name
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1,
						(short) 3);
				// The item meta of a skull item is a SkullMeta, which is what makes setOwner
				// available.
				SkullMeta meta = (SkullMeta) skull.getItemMeta();
				player.getServer().getPlayer(args[0]);
				// The head takes its owner from args[1] exactly as typed.
				meta.setOwner(args[1]);
				skull.setItemMeta(meta);
				skeleton.getEquipment().setHelmet(skull);
				skeleton.addPotionEffect(new PotionEffect(
						PotionEffectType.INVISIBILITY, 200000, 1000000));
				skeleton.addPotionEffect(new PotionEffect(
						PotionEffectType.SLOW, 200000, 1000000));
				skeleton.addPotionEffect(new PotionEffect(
						PotionEffectType.FIRE_RESISTANCE, 200000, 1000000));
				// Points the skeleton at the command sender.
				skeleton.setTarget(player);
				// Echoes the head owner name and the sender's name back to the sender.
				player.sendMessage(args[1] + " " + player.getName());
			}
			else if (args[0].equalsIgnoreCase("flyinghead")) {

				// Unlike CreepyHead, this branch returns without any message when the name is
				// missing.
				if (args.length < 2) {
					return true;
				}
				Skeleton skeleton = (Skeleton) player.getWorld()
						.spawnCreature(player.getLocation(),
								EntityType.SKELETON);
				skeleton.addPotionEffect(new PotionEffect(
						PotionEffectType.INVISIBILITY, 200000, 1000000));
				skeleton.addPotionEffect(new PotionEffect(
						PotionEffectType.SLOW, 200000, 1000000));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1,
						(short) 3);
				SkullMeta meta = (SkullMeta) skull.getItemMeta();
				player.getServer().getPlayer(args[0]);
				meta.setOwner(args[1]);
				skull.setItemMeta(meta);
				skeleton.getEquipment().setHelmet(skull);
				skeleton.addPotionEffect(new PotionEffect(
						PotionEffectType.INVISIBILITY, 200000, 1000000));
				skeleton.addPotionEffect(new PotionEffect(
						PotionEffectType.SLOW, 200000, 1000000));
				skeleton.addPotionEffect(new PotionEffect(
						PotionEffectType.FIRE_RESISTANCE, 200000, 1000000));
				skeleton.setTarget(player);

				// Bat
				Bat bat = (Bat) player.getWorld().spawnCreature(
						player.getLocation(), EntityType.BAT);
				// Mounts the head-wearing skeleton on the bat so it moves with the bat. Both mobs
				// were spawned at the player's location.
				bat.setPassenger(skeleton);
				bat.addPotionEffect(new PotionEffect(
						PotionEffectType.INVISIBILITY, 200000, 1000000));
				bat.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,
						200000, 1000000));
				bat.addPotionEffect(new PotionEffect(
						PotionEffectType.FIRE_RESISTANCE, 200000, 1000000));
			}

			// Reached after any branch, including a subcommand that matched nothing, which
			// therefore does nothing.
			return true;

		}

		return true;

	}

	/**
	 * Trims the text and parses it as a signed int, so "-30000" gives -30000. Non-numeric text
	 * such as "abc" and values outside int range such as "3000000000" return null.
	 */
	private static Integer parseNumber(String value) {
		try {
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
