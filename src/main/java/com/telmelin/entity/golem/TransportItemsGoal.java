/*
 * A CopperGolem carries items between containers. When its method_6047 stack passes method_7960 it
 * seeks CopperChestBlock containers and takes up to 16 items; otherwise it seeks field_10034 or
 * field_10380 blocks to put the stack into. Each tick method_6268 expires memory, swaps an invalid
 * target through getTransportTarget, then steps a TRAVELLING, QUEUING, INTERACTING state machine.
 * The visited and unreachable sets keep chosen or failed positions out of later searches until
 * memoryExpiry; a successful transfer clears them. Overflowing either set, or finding no target,
 * sets a 140 tick transport cooldown, and the goal runs only while that cooldown is at most 0.
 */
package com.telmelin.entity.golem;

import com.telmelin.block.copper.CopperChestBlock;
import com.telmelin.mixin.gameplay.BaseContainerBlockEntityAccessor;
import com.telmelin.registry.VBESounds;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.class_11;
import net.minecraft.class_1263;
import net.minecraft.class_1304;
import net.minecraft.class_1352;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2624;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3959;

import org.jetbrains.annotations.Nullable;

public class TransportItemsGoal extends class_1352 {
	/**
	 * Ticks spent at the target before items move; Interaction.run also clears the opened chest
	 * position on this tick.
	 */
	public static final int TARGET_INTERACTION_TIME = 60;
	/**
	 * Ticks after the latest visited or unreachable entry before both sets are cleared.
	 */
	private static final int VISITED_POSITIONS_MEMORY_TIME = 6000;
	/**
	 * Most items taken from one slot in a single pickup.
	 */
	private static final int TRANSPORTED_ITEM_MAX_STACK_SIZE = 16;

	/**
	 * Adding an eleventh position to visited triggers the cooldown instead of extending memory.
	 */
	private static final int MAX_VISITED_POSITIONS = 10;
	/**
	 * The fifty-first unreachable position triggers the cooldown.
	 */
	private static final int MAX_UNREACHABLE_POSITIONS = 50;
	private static final int IDLE_COOLDOWN = 140;
	/**
	 * In blocks; it drops to 1 while method_5765 holds, and getTransportTarget turns it into a
	 * chunk radius.
	 */
	private static final int HORIZONTAL_SEARCH_DISTANCE = 32;
	private static final int VERTICAL_SEARCH_DISTANCE = 8;

	private final CopperGolem golem;
	private final float speedModifier;
	@Nullable
	private Target target;
	private TransportItemsGoal.State state = TransportItemsGoal.State.TRAVELLING;
	@Nullable
	private TransportItemsGoal.Interaction interaction;
	private int ticksSinceReachingTarget;
	private final Set<class_2338> visited = new HashSet();
	private final Set<class_2338> unreachable = new HashSet();
	/**
	 * Game time at which visited and unreachable are cleared; 0 means no expiry is pending.
	 */
	private long memoryExpiry;
	@Nullable
	private class_2338 walkingTo;
	/**
	 * Countdown to a forced re-path; together with walkingTo it limits path requests in
	 * walkTowardsTarget.
	 */
	private int repathTicks;

	public TransportItemsGoal(CopperGolem golem, float speedModifier) {
		this.golem = golem;
		this.speedModifier = speedModifier;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	public boolean method_6264() {
		// getTransportCooldown is not changed here, so something else must bring it back to 0
		// before the goal can run again.
		return this.golem.getTransportCooldown() <= 0 && !this.golem.method_60953();
	}

	public boolean method_6266() {
		return this.method_6264();
	}

	public boolean method_38846() {
		return true;
	}

	public void method_6270() {
		// Only per-visit state is reset; target and memories survive, so a restart resumes the
		// same target if it is still valid.
		this.onStartTravelling();
	}

	public void method_6268() {
		class_3218 level = (class_3218) this.golem.method_37908();
		if (this.memoryExpiry != 0L && level.method_8510() >= this.memoryExpiry) {
			this.clearMemories();
		}

		// On a tick where the target was dropped or replaced, no state step runs; a new target is
		// handled from the next tick.
		boolean updatedInvalidTarget = this.updateInvalidTarget(level);
		if (this.target != null && !updatedInvalidTarget) {
			// Three separate ifs rather than else-ifs, so one tick can pass from QUEUING to
			// TRAVELLING to INTERACTING.
			if (this.state == TransportItemsGoal.State.QUEUING) {
				this.onQueuingForTarget(this.target, level);
			}

			if (this.state == TransportItemsGoal.State.TRAVELLING) {
				this.onTravelToTarget(this.target, level);
			}

			if (this.state == TransportItemsGoal.State.INTERACTING) {
				this.onReachedTarget(this.target, level);
			}

		}
	}

	/**
	 * Returns true whenever the old target is dropped, found or not. A new target starts in
	 * TRAVELLING and enters visited at once; if that overflows visited, the cooldown drops it
	 * again in the same call.
	 */
	private boolean updateInvalidTarget(class_3218 level) {
		if (this.hasValidTarget(level)) {
			return false;
		} else {
			this.stopTargetingCurrentTarget();
			Target found = this.getTransportTarget(level);
			if (found != null) {
				this.target = found;
				this.onStartTravelling();
				this.setVisitedBlockPos(level, found.pos);
			} else {
				this.enterCooldownAfterNoMatchingTargetFound();
			}

			return true;
		}
	}

	private void onQueuingForTarget(Target target, class_1937 level) {
		if (!this.isAnotherMobInteractingWithTarget(target, level)) {
			this.state = TransportItemsGoal.State.TRAVELLING;
			this.walkTowardsTarget();
		}

	}

	private void onTravelToTarget(Target target, class_1937 level) {
		// Queues only within 3 blocks of a chest that another mob is using, with both halves of a
		// double chest checked. Otherwise it interacts once inside the path-dependent range, or
		// keeps walking.
		if (this.isWithinTargetDistance(3.0, target, level, this.getCenterPos()) && this.isAnotherMobInteractingWithTarget(target, level)) {
			this.stopInPlace();
			this.state = TransportItemsGoal.State.QUEUING;
		} else if (this.isWithinTargetDistance(this.getInteractionRange(), target, level, this.getCenterPos())) {
			this.interaction = this.chooseInteraction(target.container);
			this.state = TransportItemsGoal.State.INTERACTING;
		} else {
			this.walkTowardsTarget();
		}

	}

	private void onReachedTarget(Target target, class_1937 level) {
		// Staying needs only 2 blocks, looser than the 0.5 or 1.0 needed to enter, so small drift
		// does not restart the visit; leaving resets the counter.
		if (!this.isWithinTargetDistance(2.0, target, level, this.getCenterPos())) {
			this.onStartTravelling();
		} else {
			++this.ticksSinceReachingTarget;
			this.golem.method_5988().method_19615(class_243.method_24953(target.pos));
			this.stopInPlace();
			if (this.interaction != null) {
				// The counter is incremented before this call, so run first sees 1.
				this.interaction.run(this.golem, target, this.ticksSinceReachingTarget);
			}

			// At tick 60 the transfer is decided again from the current hand and container, not
			// from the stored Interaction. Whatever the outcome, the state then returns to
			// TRAVELLING.
			if (this.ticksSinceReachingTarget >= TARGET_INTERACTION_TIME) {
				if (isPickingUpItems(this.golem)) {
					if (!target.container.method_5442()) {
						this.pickUpItems(target.container);
					} else {
						this.stopTargetingCurrentTarget();
					}
				} else if (matchesLeavingItemsRequirement(this.golem, target.container)) {
					this.putDownItem(target.container);
				} else {
					this.stopTargetingCurrentTarget();
				}

				this.onStartTravelling();
			}

		}
	}

	/**
	 * Chooses only the animation state and sound; the real transfer happens in onReachedTarget.
	 */
	private TransportItemsGoal.Interaction chooseInteraction(class_1263 container) {
		if (isPickingUpItems(this.golem)) {
			return !container.method_5442() ? Interaction.PICKUP_ITEM : Interaction.PICKUP_NO_ITEM;
		} else {
			return matchesLeavingItemsRequirement(this.golem, container)
					? TransportItemsGoal.Interaction.PLACE_ITEM
					: TransportItemsGoal.Interaction.PLACE_NO_ITEM;
		}
	}

	private void walkTowardsTarget() {
		if (this.target == null) {
			return;
		}
		// Re-paths when the target changed, when method_6357 is true, or when repathTicks runs
		// out. Short-circuiting means repathTicks is decremented only when both earlier checks
		// fail, so the 40 counts such calls.
		if (!this.target.pos.equals(this.walkingTo)
				|| this.golem.method_5942().method_6357() || --this.repathTicks <= 0) {
			this.walkingTo = this.target.pos;
			this.repathTicks = 40;
			this.golem
					.method_5942()
					.method_6337(
							this.target.pos.method_10263() + 0.5,
							this.target.pos.method_10264(), this.target.pos.method_10260() + 0.5,
							this.speedModifier
					);
		}
		// The look target is refreshed on every call, even when no new path is requested.
		this.golem.method_5988().method_19615(class_243.method_24953(this.target.pos));
	}

	private void onStartTravelling() {
		this.golem.clearOpenedChestPos();
		this.golem.setState(CopperGolemState.IDLE);
		this.state = TransportItemsGoal.State.TRAVELLING;
		this.interaction = null;
		this.ticksSinceReachingTarget = 0;
	}

	private class_243 getCenterPos() {
		// Raises the golem position by half its box's method_17940 value, giving the reference
		// point for range checks.
		return this.setMiddleYPosition(this.golem.method_19538());
	}

	private class_243 setMiddleYPosition(class_243 pos) {
		return pos.method_1031(0.0, this.golem.method_5829().method_17940() / 2.0F, 0.0);
	}

	@Nullable
	private Target getTransportTarget(class_3218 level) {
		class_238 searchArea = this.getTargetSearchArea();
		int horizontalSearchDistance = this.getHorizontalSearchDistance();
		class_1923 centerChunk = new class_1923(this.golem.method_24515());
		// Chunk radius around the golem's chunk: 32 gives floorDiv(32,16)+1 = 3, a 7 by 7 chunk
		// square, and 1 gives 1, a 3 by 3 square.
		int range = Math.floorDiv(horizontalSearchDistance, 16) + 1;
		TransportItemsGoal.Target best = null;
		double closestDistance = Float.MAX_VALUE;

		for (int x = centerChunk.field_9181 - range; x <= centerChunk.field_9181 + range; ++x) {
			for (int z = centerChunk.field_9180 - range; z <= centerChunk.field_9180 + range; ++z) {
				// Chunks for which method_21730 returns null are skipped.
				class_2818 chunkAccess = level.method_14178().method_21730(x, z);
				if (chunkAccess != null) {
					for (class_2586 blockEntity : chunkAccess.method_12214().values()) {
						if (blockEntity instanceof class_2595 chestEntity) {
							double distance = chestEntity.method_11016().method_19770(this.golem.method_19538());
							// The full validity check runs only for class_2595 entities closer
							// than the best so far, so the nearest valid one wins.
							if (distance < closestDistance) {
								TransportItemsGoal.Target target = this.isTargetValidToPick(level, blockEntity, searchArea);
								if (target != null) {
									best = target;
									closestDistance = distance;
								}
							}
						}
					}
				}
			}
		}

		return best;
	}

	@Nullable
	private TransportItemsGoal.Target isTargetValidToPick(class_1937 level, class_2586 blockEntity, class_238 searchArea) {
		class_2338 pos = blockEntity.method_11016();
		if (!searchArea.method_1008((double) pos.method_10263(), (double) pos.method_10264(), (double) pos.method_10260())) {
			return null;
		}
		TransportItemsGoal.Target target = TransportItemsGoal.Target.tryCreate(blockEntity, level);
		if (target == null) {
			return null;
		}
		boolean valid = this.isWantedBlock(target.state)
				&& !this.isPositionAlreadyVisited(target, level)
				&& (
				!(target.blockEntity instanceof class_2624 container) || !telmelin$isLocked(container)
		);
		return valid ? target : null;
	}

	private static boolean telmelin$isLocked(class_2624 container) {
		// Reads the lock through the accessor mixin; a comp_2371 string for which isEmpty is true
		// counts as unlocked.
		return !((BaseContainerBlockEntityAccessor) container).telmelin$getLockKey().comp_2371().isEmpty();
	}

	private boolean hasValidTarget(class_1937 level) {
		// Valid while the block is still a wanted kind, the same block entity still sits at the
		// position, and class_2281.method_9756 is false. Only TRAVELLING also needs a usable path,
		// and failing it marks the position unreachable.
		boolean validType =
				this.target != null && this.isWantedBlock(this.target.state) && this.target.blockEntity.equals(level.method_8321(this.target.pos));
		if (validType && !class_2281.method_9756(level, this.target.pos)) {
			if (this.state == TransportItemsGoal.State.TRAVELLING) {
				if (this.hasValidTravellingPath(level, this.target)) {
					return true;
				}

				this.markVisitedBlockPosAsUnreachable(level, this.target.pos);
			} else {
				return true;
			}
		}

		return false;
	}

	/**
	 * Reuses the current path, else requests one with accuracy 0. It passes if the path end is in
	 * range and sees a face of the target. It also passes if there is no path and the golem is not
	 * yet in range, treated as not yet pathed.
	 */
	private boolean hasValidTravellingPath(class_1937 level, TransportItemsGoal.Target target) {
		class_11 path = this.golem.method_5942().method_6345() == null
				? this.golem.method_5942().method_6348(target.pos, 0)
				: this.golem.method_5942().method_6345();
		class_243 pathTo = this.getPositionToReachTargetFrom(path);
		boolean canReachTarget = this.isWithinTargetDistance(this.getInteractionRange(), target, level, pathTo);
		boolean notYetPathed = path == null && !canReachTarget;
		return notYetPathed || canReachTarget && this.canSeeAnyTargetSide(target, level, pathTo);
	}

	private class_243 getPositionToReachTargetFrom(@Nullable class_11 path) {
		// With no path, or none from method_45, it falls back to the golem's own position.
		boolean noPath = path == null || path.method_45() == null;
		class_243 bottomCenter = noPath
				? this.golem.method_19538()
				: class_243.method_24955(path.method_45().method_22879());
		return this.setMiddleYPosition(bottomCenter);
	}

	// Includes the other half when the target is part of a double chest
	private Stream<TransportItemsGoal.Target> getConnectedTargets(TransportItemsGoal.Target target, class_1937 level) {
		// A missing field_10770 property defaults to field_12569, so other blocks count as single;
		// the other half is the neighbour in the method_9758 direction.
		if (target.state.method_28500(class_2281.field_10770).orElse(class_2745.field_12569) != class_2745.field_12569) {
			class_2586 otherChest = level.method_8321(target.pos.method_10093(class_2281.method_9758(target.state)));
			TransportItemsGoal.Target connected = otherChest == null ? null : TransportItemsGoal.Target.tryCreate(otherChest, level);
			return connected != null ? Stream.of(target, connected) : Stream.of(target);
		}

		return Stream.of(target);
	}

	private class_238 getTargetSearchArea() {
		int horizontal = this.getHorizontalSearchDistance();
		// Box around the golem's block: 32 horizontally and 8 vertically each way, or 1 on every
		// axis while method_5765 holds.
		return new class_238(this.golem.method_24515()).method_1009(horizontal, this.golem.method_5765() ? 1.0 : VERTICAL_SEARCH_DISTANCE, horizontal);
	}

	private int getHorizontalSearchDistance() {
		return this.golem.method_5765() ? 1 : HORIZONTAL_SEARCH_DISTANCE;
	}

	private boolean isPositionAlreadyVisited(TransportItemsGoal.Target target, class_1937 level) {
		return this.getConnectedTargets(target, level).anyMatch(t -> {
			return this.visited.contains(t.pos) || this.unreachable.contains(t.pos);
		});
	}

	/**
	 * Pushes memoryExpiry 6000 ticks past the current game time; when the set overflows, the
	 * cooldown clears both sets instead.
	 */
	private void setVisitedBlockPos(class_1937 level, class_2338 pos) {
		this.visited.add(pos.method_10062());
		if (this.visited.size() > MAX_VISITED_POSITIONS) {
			this.enterCooldownAfterNoMatchingTargetFound();
		} else {
			this.memoryExpiry = level.method_8510() + VISITED_POSITIONS_MEMORY_TIME;
		}

	}

	private void markVisitedBlockPosAsUnreachable(class_1937 level, class_2338 pos) {
		// Moves the position from visited to unreachable, so a remembered position sits in only
		// one set.
		this.visited.remove(pos);
		this.unreachable.add(pos.method_10062());
		if (this.unreachable.size() > MAX_UNREACHABLE_POSITIONS) {
			this.enterCooldownAfterNoMatchingTargetFound();
		} else {
			this.memoryExpiry = level.method_8510() + VISITED_POSITIONS_MEMORY_TIME;
		}

	}

	private boolean isWantedBlock(class_2680 state) {
		// Collecting wants CopperChestBlock sources; otherwise only field_10034 or field_10380
		// destinations.
		return isPickingUpItems(this.golem)
				? state.method_26204() instanceof CopperChestBlock
				: state.method_27852(class_2246.field_10034) || state.method_27852(class_2246.field_10380);
	}

	private double getInteractionRange() {
		class_11 path = this.golem.method_5942().method_6345();
		// Range is 1.0 when the current path reports method_46, else 0.5, which includes the case
		// of no path.
		return path != null && path.method_46() ? 1.0 : 0.5;
	}

	private boolean isWithinTargetDistance(
			double approachRange,
			TransportItemsGoal.Target target,
			class_1937 level,
			class_243 fromPos
	) {
		// Builds a golem-sized box at fromPos and tests it against the target shape's bounds,
		// grown by approachRange sideways and 0.5 vertically. With range 0.5, a full-cube shape at
		// 10,64,10 gives x and z 9.5 to 11.5 and y 63.5 to 65.5.
		class_238 golemBox = this.golem.method_5829();
		class_238 golemStandingBox = class_238.method_30048(
				fromPos, golemBox.method_17939(), golemBox.method_17940(), golemBox.method_17941()
		);
		return target.state
				.method_26220(level, target.pos)
				.method_1107()
				.method_1009(approachRange, 0.5, approachRange)
				.method_996(target.pos)
				.method_994(golemStandingBox);
	}

	private boolean canSeeAnyTargetSide(TransportItemsGoal.Target target, class_1937 level, class_243 eyePosition) {
		// Casts a ray from eyePosition to each face centre, the block centre moved 0.5 along each
		// direction, and passes if any ray's block hit is the target itself.
		class_243 center = class_243.method_24953(target.pos);
		return class_2350.method_42013()
				.map(dir -> center.method_1031(0.5 * (double) dir.method_10148(), 0.5 * (double) dir.method_10164(), 0.5 * (double) dir.method_10165()))
				.map(
						hit -> level.method_17742(
								new class_3959(
										eyePosition,
										hit,
										class_3959.class_3960.field_17558,
										class_3959.class_242.field_1348,
										this.golem
								)
						)
				)
				.anyMatch(hit -> hit.method_17783() == class_239.class_240.field_1332 && hit.method_17777().equals(target.pos));
	}

	private boolean isAnotherMobInteractingWithTarget(TransportItemsGoal.Target target, class_1937 level) {
		// A double chest counts as busy if either half passes GolemChests.isInUse.
		return this.getConnectedTargets(target, level).anyMatch(t -> {
			return GolemChests.isInUse(level, t.pos);
		});
	}

	private static boolean isPickingUpItems(CopperGolem golem) {
		return golem.method_6047().method_7960();
	}

	private static boolean matchesLeavingItemsRequirement(CopperGolem golem, class_1263 container) {
		// When method_5442 holds the container accepts anything; otherwise some slot must pass
		// method_7984 against the held stack.
		if (container.method_5442()) {
			return true;
		} else {
			class_1799 held = golem.method_6047();

			for (int i = 0; i < container.method_5439(); i++) {
				if (class_1799.method_7984(container.method_5438(i), held)) {
					return true;
				}
			}

			return false;
		}
	}

	private void pickUpItems(class_1263 container) {
		// After the hand is filled and the container marked with method_5431, memories are cleared
		// so the next search starts fresh.
		this.golem.method_5673(class_1304.field_6173, pickupItemFromContainer(container));
		this.golem.method_25939(class_1304.field_6173);
		container.method_5431();
		this.clearMemoriesAfterMatchingTargetFound();
	}

	private void putDownItem(class_1263 container) {
		class_1799 left = addItemsToContainer(this.golem, container);
		container.method_5431();
		this.golem.method_5673(class_1304.field_6173, left);
		// Leftover stays in the hand and only the target is dropped; the chest remains in visited
		// and is skipped next search.
		if (left.method_7960()) {
			this.clearMemoriesAfterMatchingTargetFound();
		} else {
			this.stopTargetingCurrentTarget();
		}

	}

	private static class_1799 pickupItemFromContainer(class_1263 container) {
		// Takes only from the first slot failing method_7960: a slot of 40 gives 16 and keeps 24,
		// and a slot of 5 gives all 5.
		for (int slot = 0; slot < container.method_5439(); slot++) {
			class_1799 stack = container.method_5438(slot);
			if (!stack.method_7960()) {
				return container.method_5434(slot, Math.min(stack.method_7947(), TRANSPORTED_ITEM_MAX_STACK_SIZE));
			}
		}

		return class_1799.field_8037;
	}

	private static class_1799 addItemsToContainer(CopperGolem golem, class_1263 container) {
		class_1799 stack = golem.method_6047();

		// Goes in slot order: the first slot passing method_7960 takes the whole remaining stack
		// and ends the loop. A slot that passes method_31577 below its method_7914 limit is topped
		// up; for example, 10 held with 60 of 64 adds 4 and carries 6 on.
		for (int slot = 0; slot < container.method_5439(); slot++) {
			class_1799 inSlot = container.method_5438(slot);
			if (inSlot.method_7960()) {
				container.method_5447(slot, stack);
				return class_1799.field_8037;
			}

			if (class_1799.method_31577(inSlot, stack) && inSlot.method_7947() < inSlot.method_7914()) {
				int toAdd = Math.min(inSlot.method_7914() - inSlot.method_7947(), stack.method_7947());
				inSlot.method_7933(toAdd);
				stack.method_7934(toAdd);
				container.method_5447(slot, inSlot);
				if (stack.method_7960()) {
					return class_1799.field_8037;
				}
			}
		}

		// The returned leftover is the held stack object itself, reduced by what was added.
		return stack;
	}

	private void stopTargetingCurrentTarget() {
		// Drops the target and stops navigation; the caller resets state and interaction through
		// onStartTravelling when needed.
		this.ticksSinceReachingTarget = 0;
		this.target = null;
		this.walkingTo = null;
		this.golem.method_5942().method_6340();
	}

	private void clearMemories() {
		this.visited.clear();
		this.unreachable.clear();
		this.memoryExpiry = 0L;
	}

	private void clearMemoriesAfterMatchingTargetFound() {
		this.stopTargetingCurrentTarget();
		this.clearMemories();
	}

	private void enterCooldownAfterNoMatchingTargetFound() {
		this.stopTargetingCurrentTarget();
		// Sets the cooldown to 140, which makes method_6264 fail until it falls to 0 or below.
		this.golem.setTransportCooldown(IDLE_COOLDOWN);
		this.clearMemories();
	}

	private void stopInPlace() {
		this.golem.method_5942().method_6340();
		this.golem.method_5938(0.0F);
		this.golem.method_5976(0.0F);
		this.golem.method_6125(0.0F);
		// After three movement values are zeroed, horizontal velocity is zeroed but vertical
		// velocity is kept, so the golem halts without its fall being cut.
		this.golem.method_18800(0.0, this.golem.method_18798().field_1351, 0.0);
	}

	private static record Target(class_2338 pos, class_1263 container, class_2586 blockEntity, class_2680 state) {
		@Nullable
		static TransportItemsGoal.Target tryCreate(class_2586 blockEntity, class_1937 level) {
			class_2338 pos = blockEntity.method_11016();
			class_2680 state = blockEntity.method_11010();
			// A class_2281 block gets its container from class_2281.method_17458; other block
			// entities count only if they are a class_1263, else no target is made.
			class_1263 container = state.method_26204() instanceof class_2281 chest
					? class_2281.method_17458(chest, state, level, pos, false)
					: (blockEntity instanceof class_1263 c ? c : null);
			return container != null ? new TransportItemsGoal.Target(pos, container, blockEntity, state) : null;
		}
	}

	private static enum State {
		TRAVELLING,
		QUEUING,
		INTERACTING;

		private State() {}
	}

	/**
	 * Each kind pairs a golem state with a sound, chosen once the golem enters interaction range.
	 */
	private static enum Interaction {
		PICKUP_ITEM(CopperGolemState.GETTING_ITEM),
		PICKUP_NO_ITEM(CopperGolemState.GETTING_NO_ITEM),
		PLACE_ITEM(CopperGolemState.DROPPING_ITEM),
		PLACE_NO_ITEM(CopperGolemState.DROPPING_NO_ITEM);

		private final CopperGolemState golemState;

		private Interaction(CopperGolemState golemState) {
			this.golemState = golemState;
		}

		private class_3414 sound() {
			return switch (this) {
				case PICKUP_ITEM -> VBESounds.COPPER_GOLEM_ITEM_GET;
				case PICKUP_NO_ITEM -> VBESounds.COPPER_GOLEM_ITEM_NO_GET;
				case PLACE_ITEM -> VBESounds.COPPER_GOLEM_ITEM_DROP;
				case PLACE_NO_ITEM -> VBESounds.COPPER_GOLEM_ITEM_NO_DROP;
			};
		}

		void run(CopperGolem golem, TransportItemsGoal.Target target, int ticksSinceReachingTarget) {
			// Timed by the visit counter: tick 1 marks the chest open and sets the state, and tick
			// 9 plays the sound.
			if (ticksSinceReachingTarget == 1) {
				golem.setOpenedChestPos(target.pos);
				golem.setState(this.golemState);
			}

			if (ticksSinceReachingTarget == 9) {
				golem.method_43077(this.sound());
			}

			if (ticksSinceReachingTarget == TARGET_INTERACTION_TIME) {
				golem.clearOpenedChestPos();
			}

		}
	}
}
