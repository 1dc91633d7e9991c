"""Keeps the ids of the first commit's R classes in the linked package (filled in next)."""


def prepare(root, target, app_res):
    return None


def finish(root, target, out):
    pass
